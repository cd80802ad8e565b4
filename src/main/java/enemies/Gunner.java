package enemies;

import android.content.Context;

/**
 * Base of the enemy guns. Each subclass keeps its own context, enemy and thread, fires on that
 * thread from start() until stop() interrupts it.
 */
public abstract class Gunner implements Runnable {

    public Gunner(Context context, Enemy enemy) {
    }

    public abstract void start();

    public abstract void stop();

    @Override
    public abstract void run();
}

/*
 * Fires shots from the enemy's current center toward the screen center on its own thread,
 * alternating between two sprite kinds. It fires ten shots 250 ms apart, then rests 3 s, and
 * repeats until interrupted. start and stop manage one thread through the volatile thread field.
 */
package enemies;

import android.content.Context;

import animation.SpriteManager;
import display.GameDatabase;

public class AlternatingGunner extends Gunner {
    public Context context;
    public Enemy enemy;
    /**
     * Volatile so that the check in run's finally block sees the null written by stop.
     */
    public volatile Thread thread;
    public int shotCount;
    public int screenWidth, screenHeight;
    /**
     * Not reset by start, so the alternation carries on across bursts and restarts.
     */
    public boolean toggle;

    public AlternatingGunner(Context context, Enemy enemy) {
        super(context, enemy);
        this.context = context;
        shotCount = 0;
        this.enemy = enemy;
        screenWidth = GameDatabase.getInstance().getLongSide(context);
        screenHeight = GameDatabase.getInstance().getShortSide(context);
    }

    @Override
    public void start()
    {
        // Resets the count even when a thread is already running, which restarts the current
        // burst.
        shotCount = 0;
        if(thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    public void stop()
    {
        if(thread != null){
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * An interrupt ends the loop, either through the flag check or through InterruptedException
     * from wait. stop clears thread, so a start right after it creates a new thread.
     */
    @Override
    public void run() {
        try
        {
            while(!Thread.interrupted()){
                synchronized (this) {
                    float originX = enemy.centerX;
                    float originY = enemy.centerY;

                    float screenCenterX = screenWidth / 2;
                    float screenCenterY = screenHeight / 2;

                    // toggle starts false, so a new gunner fires kind 4 first.
                    if(toggle) {
                        SpriteManager.getInstance().spawn(context, (byte) 5, originX, originY, screenCenterX, screenCenterY);
                        toggle = !toggle;
                    }
                    else
                    {
                        SpriteManager.getInstance().spawn(context, (byte) 4, originX, originY, screenCenterX, screenCenterY);
                        toggle = !toggle;
                    }

                    shotCount++;
                    // Shots 1 to 9 are each followed by a 250 ms wait; the tenth is followed by
                    // the 3 s rest. wait needs this object's monitor, which is why the loop body
                    // is synchronized.
                    if (shotCount < 10)
                    {
                        wait(250);
                    }
                    else
                    {
                        shotCount = 0;
                        wait(3000);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // stop has already let go of this thread; a newer one started since then stays.
            if (thread == Thread.currentThread())
                thread = null;
        }
    }
}

/*
 * Fires shots from the enemy's center toward the screen center in bursts on its own thread,
 * alternating between two sprite kinds. Within a burst, shots are 200 ms apart, with 500 ms after
 * every fifth shot. A burst is followed by a random 2 to 4 s rest and a new burst size. start and
 * stop manage one thread through the volatile thread field.
 */
package enemies;

import android.content.Context;

import animation.SpriteManager;
import display.GameDatabase;

public class BurstGunner extends Gunner {
    public Context context;
    public Enemy enemy;
    public volatile Thread thread;
    public int shotInBurst, burstSize;
    public int screenWidth, screenHeight;
    public boolean toggle;

    public BurstGunner(Context context, Enemy enemy) {
        super(context, enemy);
        this.context = context;
        shotInBurst = 0;
        this.enemy = enemy;
        screenWidth = GameDatabase.getInstance().getLongSide(context);
        screenHeight = GameDatabase.getInstance().getShortSide(context);

        // Only the first burst is 20 shots; later sizes are drawn after each rest.
        burstSize = 20;
    }

    @Override
    public void start()
    {
        shotInBurst = 0;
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

    @Override
    public void run() {
        try
        {
            // An interrupt ends the loop, either through the flag check or through
            // InterruptedException from wait. stop clears thread so start can create a new one.
            while(!Thread.interrupted()){
                synchronized (this) {
                    float originX = enemy.centerX;
                    float originY = enemy.centerY;

                    float screenCenterX = screenWidth / 2;
                    float screenCenterY = screenHeight / 2;

                    // toggle persists across bursts and restarts, and starts false, so kind 4 is
                    // fired first.
                    if(toggle) {
                        SpriteManager.getInstance().spawn(context, (byte) 5, originX, originY, screenCenterX, screenCenterY);
                        toggle = !toggle;
                    }
                    else
                    {
                        SpriteManager.getInstance().spawn(context, (byte) 4, originX, originY, screenCenterX, screenCenterY);
                        toggle = !toggle;
                    }
                    shotInBurst++;

                    if (shotInBurst < burstSize)
                    {
                        // For a 20-shot burst, the waits after shots 5, 10 and 15 are 500 ms and
                        // the rest are 200 ms. The 20th shot leads straight to the rest.
                        if(shotInBurst % 5 == 0)
                            wait(500);
                        else
                            wait(200);
                    }
                    else
                    {
                        shotInBurst = 0;
                        wait(GameDatabase.getInstance().randomInt(2000, 4000));
                        // Always a multiple of five. With a size of 5, the burst reaches its end
                        // before any 500 ms wait.
                        burstSize = 5 * GameDatabase.getInstance().randomInt(1, 4);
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

package enemies;

import android.content.Context;

import animation.SpriteManager;

/**
 * The heaviest gun. Alternates particle types 4 and 5 in runs of ten shots 200 ms apart, ends each
 * run with an enemy ring (type 6), then waits 3 s. Fields, start and stop are AlternatingGunner's.
 */
public class HeavyGunner extends AlternatingGunner {

    public HeavyGunner(Context context, Enemy enemy) {
        super(context, enemy);
    }

    /**
     * An interrupt ends the loop, either through the flag check or through InterruptedException
     * from wait. stop clears thread, so a start right after it creates a new one.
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

                    shotCount++;
                    if (shotCount <= 10)
                    {
                        SpriteManager.getInstance().spawn(context, (byte) (toggle ? 5 : 4), originX, originY, screenCenterX, screenCenterY);
                        toggle = !toggle;
                        wait(200);
                    }
                    else
                    {
                        SpriteManager.getInstance().spawn(context, (byte) 6, originX, originY, screenCenterX, screenCenterY);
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

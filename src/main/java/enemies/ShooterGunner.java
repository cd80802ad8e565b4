package enemies;

import android.content.Context;

import animation.SpriteManager;
import display.GameDatabase;

/**
 * On its own thread, fires particle type 4 at the screen centre in runs of ten shots 200 ms apart,
 * then waits 3 s.
 */
public class ShooterGunner extends Gunner {
    public Context context;
    public Enemy enemy;
    public volatile Thread thread;
    public int shotCount;
    public int screenWidth, screenHeight;

    public ShooterGunner(Context context, Enemy enemy)
    {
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
        // Calling start while the thread runs only resets the count.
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
     * from wait. stop clears thread, so a start right after it creates a new one.
     */
    @Override
    public void run() {
        try
        {
            while(!Thread.interrupted()){
                // wait requires holding this object's monitor, otherwise
                // IllegalMonitorStateException is thrown.
                synchronized (this) {
                    float originX = enemy.centerX;
                    float originY = enemy.centerY;

                    float screenCenterX = screenWidth / 2;
                    float screenCenterY = screenHeight / 2;

                    SpriteManager.getInstance().spawn(context, (byte) 4, originX, originY, screenCenterX, screenCenterY);

                    shotCount++;
                    if (shotCount < 10)
                    {
                        wait(200);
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

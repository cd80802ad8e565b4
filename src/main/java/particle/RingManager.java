/*
 * Singleton that spawns and moves the ring sprites; init must run first. markForAddition takes a
 * pooled or new Ring, steps a wandering spawn point and queues the ring in addQueue. resetParticle
 * places a ring at that point and moves it into particles. updateParticles shifts the spawn point
 * with the cursor and advances every ring, and finished rings queue themselves in removeQueue.
 * Each list is locked on itself.
 */
package particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miladex.galaxyfederationforces.R;

import java.util.ArrayList;

import display.GameDatabase;

import game.GameState;

public class RingManager {
    public static RingManager instance;
    public static Context context;
    public ArrayList<Ring> particles;
    public ArrayList<Ring> pool;
    public ArrayList<Ring> addQueue;
    public ArrayList<Ring> removeQueue;
    public int screenHeight;
    public int screenWidth;
    public int velocityX;
    public int velocityY;
    public int directionX = 0;
    public int directionY = 0;
    public int xCounter = 0;
    public int yCounter = 0;
    public int accelerationX;
    public int accelerationY;
    public float centerX;
    public float centerY;
    public float scrollFactor;
    public Bitmap ringBitmap;

    public void resetParticle(Ring particle) {
        float newCenterX = centerX;
        float newCenterY = centerY;

        // Math.round gives 212 frames; the starting 1% size matches the scale advance begins from,
        // e.g. a 300-pixel-wide bitmap starts 3 pixels wide with left at centerX - 1.5.
        particle.totalFrames = Math.round(212.12122f);
        particle.frame = 0;
        particle.centerX = newCenterX;
        particle.centerY = newCenterY;
        particle.scaledWidth = (int)(particle.bitmapWidth * 0.01f);
        particle.scaledHeight = (int)(particle.bitmapHeight * 0.01f);
        particle.left = newCenterX - particle.scaledWidth * 0.5f;
        particle.top = newCenterY - particle.scaledHeight * 0.5f;

        synchronized (particles) {
            particles.add(particle);
        }
        synchronized (pool) {
            pool.remove(particle);
        }
    }

    /**
     * Reuses the first pooled ring when there is one, so a new ImageView is made only when the
     * pool is empty; needs init, since the pool is locked without a null check.
     */
    public void markForAddition(Context context) {
        Ring particle = null;
        synchronized (pool) {
            if (pool.size() > 0) {
                particle = pool.get(0);
                pool.remove(0);
            }
        }
        if (particle == null) {
            particle = new Ring(ringBitmap, context);
        }

        // update direction of motion
        if (xCounter == 0) {
            xCounter = GameDatabase.getInstance().randomInt(12, 20);
            if (velocityX < 0) {
                directionX = 1;
            } else if (velocityX > 0) {
                directionX = -1;
            } else {
                directionX = GameDatabase.getInstance().randomInt(-100, 100);
                if (directionX == 0) {
                    directionX++;
                }
                directionX = (directionX > 0) ? 1 : -1;
            }
        }
        if (yCounter == 0) {
            yCounter = GameDatabase.getInstance().randomInt(12, 20);
            if (velocityY < 0) {
                directionY = 1;
            } else if (velocityY > 0) {
                directionY = -1;
            } else {
                // zero velocity -> pick random direction
                directionY = GameDatabase.getInstance().randomInt(-100, 100);
                if (directionY == 0) {
                    directionY++;
                }
                directionY = (directionY > 0) ? 1 : -1;
            }
        }

        // update position and velocity
        centerX += velocityX;
        xCounter--;
        centerY += velocityY;
        yCounter--;

        velocityX += accelerationX * directionX;
        velocityY += accelerationY * directionY;

        // add particle to queue
        synchronized (addQueue) {
            addQueue.add(particle);
        }
    }

    public void init(Context gameContext) {
        screenWidth = GameDatabase.getInstance().getLongSide(gameContext);
        screenHeight = GameDatabase.getInstance().getShortSide(gameContext);

        particles = new ArrayList<>();
        pool = new ArrayList<>();
        addQueue = new ArrayList<>();
        removeQueue = new ArrayList<>();

        scrollFactor = 0.2f;
        // Both axes use the width, e.g. 1920 gives (int) 3.072 = 3 pixels per call.
        accelerationX = (int)(screenWidth * 0.0016);
        accelerationY = (int)(screenWidth * 0.0016);

        resetCenter();

        // The ring is scaled to a third of the short side and keeps its aspect: 1080 gives 360
        // high, so a 200x100 source becomes 720x360.
        int bitmapHeight = screenHeight / 3;
        Bitmap src = BitmapFactory.decodeResource(
                gameContext.getResources(),
                R.drawable.ring
        );
        float aspect = (float) src.getWidth() / src.getHeight();
        int bitmapWidth = (int)(bitmapHeight * aspect);
        ringBitmap = Bitmap.createScaledBitmap(
                src,
                bitmapWidth,
                bitmapHeight,
                true
        );
    }

    public void updateParticles() {
        int cursorX = GameState.getInstance().cursorX;
        int cursorY = GameState.getInstance().cursorY;
        if (particles != null && particles.size() > 0) {
            // The spawn point moves against the cursor at 0.2, close to a new ring's drift factor.
            // Rings lock removeQueue while this lock on particles is held, so code taking both
            // locks must take them in this order.
            synchronized (particles) {
                centerX -= cursorX * scrollFactor;
                centerY -= cursorY * scrollFactor;
                for (int i = 0; i < particles.size(); i++) {
                    particles.get(i).advance(cursorX, cursorY);
                }
            }
        }
    }

    public static RingManager getInstance() {
        if (instance == null) {
            instance = new RingManager();
        }
        return instance;
    }

    public void clearAddQueue() {
        if (addQueue != null) {
            synchronized (addQueue) {
                addQueue.clear();
            }
        }
    }

    public void clearRemoveQueue() {
        if (removeQueue != null) {
            synchronized (removeQueue) {
                removeQueue.clear();
            }
        }
    }

    public void applyAllLayouts() {
        if (particles != null) {
            synchronized (particles) {
                for (int i = 0; i < particles.size(); i++) {
                    particles.get(i).applyLayout();
                }
            }
        }
    }

    public void resetCenter() {
        // Integer division: a width of 1921 gives 960. Velocity is zeroed, but the directions and
        // run counters keep their values.
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        velocityX = 0;
        velocityY = 0;
    }
}

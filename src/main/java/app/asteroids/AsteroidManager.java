/*
 * Owns the asteroid field. initialize builds the lists and scales the bitmaps. spawn reuses a
 * pooled asteroid or builds a new one, resets it and queues it in spawned, and activate moves it
 * into the live asteroids list and starts its spin. update advances each live asteroid by one
 * frame, tryHit tests a point against them, and Asteroid.recycle feeds the removed list. spawned
 * and removed are locked on themselves wherever they change. initialize must run before spawn or
 * activate, which assume the lists and bitmaps exist.
 */
package app.asteroids;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;

import com.miladex.galaxyfederationforces.R;

import display.GameDatabase;
import game.GameState;

import java.util.ArrayList;

public class AsteroidManager {

    public static AsteroidManager instance;
    public static Context context;

    public ArrayList<Asteroid> asteroids;
    /**
     * Reusable asteroids, one pool per type; in training mode pool1 also holds TrainingAsteroid
     * instances.
     */
    public ArrayList<Asteroid> pool1;
    public ArrayList<Asteroid> pool2;
    public ArrayList<Asteroid> pool3;
    /**
     * Hand-off lists: spawned holds freshly reset asteroids, and removed holds those whose fade
     * ended; both are used under a lock on the list itself.
     */
    public ArrayList<Asteroid> spawned;
    public ArrayList<Asteroid> removed;

    public int screenHeightPx;

    public Bitmap asteroidBitmap1;
    public Bitmap asteroidBitmap2;
    public Bitmap asteroidBitmap3;

    public boolean training;

    public static AsteroidManager getInstance() {
        if (instance == null) {
            instance = new AsteroidManager();
        }
        return instance;
    }

    public void initialize(Context context, boolean training) {
        this.training = training;

        asteroids = new ArrayList<>();
        pool1 = new ArrayList<>();
        pool2 = new ArrayList<>();
        pool3 = new ArrayList<>();
        spawned = new ArrayList<>();
        removed = new ArrayList<>();

        screenHeightPx = GameDatabase.getInstance().getShortSide(context);
        // Bitmaps are scaled to a seventh of the short side, e.g. 1080 / 7 = 154 pixels tall, with
        // width in proportion, so a 300 by 200 source becomes 231 by 154.
        int maxAsteroidHeight = screenHeightPx / 7;

        Bitmap originalAsteroidBitmap;
        if(!training) {
            // Not training, using all asteroid bitmaps
            originalAsteroidBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.asteroid1);
            asteroidBitmap1 = Bitmap.createScaledBitmap(originalAsteroidBitmap, (int) (maxAsteroidHeight * ((float) (originalAsteroidBitmap.getWidth()) / originalAsteroidBitmap.getHeight())), maxAsteroidHeight, true);

            originalAsteroidBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.asteroid2);
            asteroidBitmap2 = Bitmap.createScaledBitmap(originalAsteroidBitmap, (int) (maxAsteroidHeight * ((float) (originalAsteroidBitmap.getWidth()) / originalAsteroidBitmap.getHeight())), maxAsteroidHeight, true);

            originalAsteroidBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.asteroid3);
            asteroidBitmap3 = Bitmap.createScaledBitmap(originalAsteroidBitmap, (int) (maxAsteroidHeight * ((float) (originalAsteroidBitmap.getWidth()) / originalAsteroidBitmap.getHeight())), maxAsteroidHeight, true);
        }
        else {
            // Training, only load a single asteroid bitmap
            originalAsteroidBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.asteroid_training);
            // All three fields point to the one scaled training bitmap.
            asteroidBitmap3 = asteroidBitmap2 = asteroidBitmap1 = Bitmap.createScaledBitmap(originalAsteroidBitmap, (int) (maxAsteroidHeight * ((float) (originalAsteroidBitmap.getWidth()) / originalAsteroidBitmap.getHeight())), maxAsteroidHeight, true);
        }
    }

    public void update() {
        // Does nothing until initialize has run.
        if (asteroids == null) return;

        for(int i = 0; i < asteroids.size(); i++) {
            Asteroid asteroid = asteroids.get(i);

            if(asteroid.frame < asteroid.totalFrames) {
                // The growth factor eases from 0.01 to 5.0 along AccelerateInterpolator's default
                // t-squared curve; when frame + 1 is 152 of 303, t is about 0.502 and speed about
                // 1.27.
                asteroid.speed = 0.01F + (4.99F * asteroid.interpolator.getInterpolation((float) (asteroid.frame + 1) / asteroid.totalFrames));

                asteroid.frame++;

                // Approach just finished: an asteroid overlapping hitArea hits the ship, any other
                // fades out untinted, and one already fading is left to its own fade.
                if(asteroid.frame == asteroid.totalFrames) {
                    if(!asteroid.fadingOut) {
                        if(Rect.intersects(asteroid.hitArea, asteroid.getBounds()))
                            asteroid.destroy();
                        else
                            asteroid.fadeOut(false);
                    }
                }
            }

            // Parallax weight is speed / 5 with a floor of 0.25, so a full-size asteroid moves
            // with the cursor four times as much as a new one.
            asteroid.scale = asteroid.speed / 5.0F;
            if(asteroid.scale < 0.25F)
                asteroid.scale = 0.25F;

            asteroid.centerX += -GameState.getInstance().cursorX * asteroid.scale;
            asteroid.centerY += -GameState.getInstance().cursorY * asteroid.scale;
            // Size and corner are recomputed on every call, even after the approach ends, so a
            // fading asteroid keeps its final size and still follows the cursor.
            asteroid.width = (int) (asteroid.baseWidth * asteroid.speed);
            asteroid.height = (int) (asteroid.baseHeight * asteroid.speed);
            asteroid.left = (asteroid.centerX - (asteroid.width * 0.5F));
            asteroid.top = (asteroid.centerY - (asteroid.height * 0.5F));
        }
    }

    public void activate(Asteroid asteroid) {
        asteroids.add(asteroid);

        // Removes the instance from its type's pool by identity; TrainingAsteroid shares pool1.
        if(asteroid instanceof Asteroid1 || asteroid instanceof TrainingAsteroid)
            pool1.remove(asteroid);
        else if(asteroid instanceof Asteroid2)
            pool2.remove(asteroid);
        else if(asteroid instanceof Asteroid3)
            pool3.remove(asteroid);

        // A linear, endlessly repeating full turn whose direction and period come from reset.
        asteroid.rotationAnimator = asteroid.clockwise ? ObjectAnimator.ofFloat(asteroid.imageView, "rotation", 0F, 360F)
                : ObjectAnimator.ofFloat(asteroid.imageView, "rotation", 360F, 0F);
        asteroid.rotationAnimator.setDuration(asteroid.rotationDuration);
        asteroid.rotationAnimator.setInterpolator(null);
        asteroid.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        asteroid.rotationAnimator.start();
    }

    public boolean tryHit(Point location, int radiusOffset, int earnedPoints) {
        if (asteroids == null) return false;

        // Iterates a shallow copy, so changes to the live list during the loop don't disturb it.
        for(Asteroid asteroid : (ArrayList<Asteroid>) asteroids.clone()) {
            if ((asteroid.imageView != null) && !asteroid.fadingOut) {
                Point asteroidLocation = new Point((int) asteroid.centerX, (int) asteroid.centerY);

                int dx = asteroidLocation.x - location.x;
                int dy = asteroidLocation.y - location.y;
                double distance = Math.sqrt((dx * dx) + (dy * dy));

                // A hit needs the center within half the width (integer division) plus
                // radiusOffset; width 101 and offset 20 give a limit of 70, so a point 30 and 40
                // pixels away (distance 50) hits.
                if (distance < (asteroid.width / 2 + radiusOffset)) {
                    asteroid.hit(true, earnedPoints);
                    // Only the first matching asteroid in list order is hit per call.
                    return true;
                }
            }
        }

        return false;
    }

    public void spawn(Context context) {
        Asteroid asteroid = null;

        if(!training) {
            // Get random asteroid type
            int selection = GameDatabase.getInstance().randomInt(0, 2);
            final Asteroid.Type asteroidType = Asteroid.Type.typesByValue.get(selection);

            if (asteroidType == null)
                throw new Error("Invalid Action.Type value: " + selection);

            // Get pooled asteroid or create new one
            switch (asteroidType) {
                case TYPE_1:
                    // Reuses the first pooled asteroid of the chosen type before allocating a new
                    // one.
                    if (pool1.size() > 0) {
                        asteroid = pool1.get(0);
                        pool1.remove(0);
                    } else
                        asteroid = new Asteroid1(asteroidBitmap1, context);
                    break;
                case TYPE_2:
                    if (pool2.size() > 0) {
                        asteroid = pool2.get(0);
                        pool2.remove(0);
                    } else
                        asteroid = new Asteroid2(asteroidBitmap2, context);
                    break;
                case TYPE_3:
                    if (pool3.size() > 0) {
                        asteroid = pool3.get(0);
                        pool3.remove(0);
                    } else
                        asteroid = new Asteroid3(asteroidBitmap3, context);
                    break;
            }
        } else {
            // Training, simply get and reuse Asteroid instance from pool
            if(pool1.size() > 0) {
                asteroid = pool1.get(0);
                pool1.remove(0);
            } else
                asteroid = new TrainingAsteroid(asteroidBitmap1, context);
        }

        // Reset before queueing, so whatever takes it from spawned gets a fresh position, size and
        // spin.
        asteroid.reset();
        synchronized (spawned) {
            spawned.add(asteroid);
        }
    }

    public void clearSpawned() {
        // spawned is null until initialize runs, and then this does nothing.
        if(spawned != null) {
            synchronized (spawned) {
                spawned.clear();
            }
        }
    }

    public void clearRemoved() {
        if(removed != null) {
            synchronized (removed) {
                removed.clear();
            }
        }
    }
}

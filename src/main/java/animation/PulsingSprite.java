package animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.asteroids.Asteroid;
import app.asteroids.AsteroidManager;
import audio.SoundEffects;
import enemies.Enemy;
import enemies.EnemyRegistry;

import java.util.ArrayList;

/**
 * A sprite that pulses in place and periodically damages asteroids and enemies inside a thin
 * vertical strip above it.
 */
public class PulsingSprite extends Particle {

    public long lastTick;
    public ObjectAnimator animator;

    public PulsingSprite(SpriteManager spriteManager, Bitmap bitmap, Context context) {
        super(spriteManager, bitmap, context);

        duration = 100;
    }

    @Override
    public void onStart() {
        //Animate the appearance of the sprite
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "scaleX", 0, 1);
        animator.setDuration(100);
        animator.start();

        //Animate the sprite's transparency
        this.animator = ObjectAnimator.ofFloat(imageView, "alpha", 0.5f, 0.7f);
        this.animator.setDuration(80);
        this.animator.setRepeatMode(ValueAnimator.REVERSE);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.start();

        //Sound
        if(SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().play(context, 4);
    }

    @Override
    public void onPause() {
        // Cancelling stops the alpha pulse. onResume starts it again from alpha 0.5.
        this.animator.cancel();
    }

    @Override
    public void onResume() {
        this.animator.start();
    }

    @Override
    public void start(float startX, float startY, float destX, float destY) {
        self = this;

        this.posX = startX;
        this.posY = startY;
        this.targetX = destX;
        this.targetY = destY;

        //The bottom edge of the bitmap sits at the start point
        drawWidth = bitmapWidth;
        drawHeight = bitmapHeight;

        drawX = startX - 0.5f * drawWidth;
        drawY = startY - drawHeight;
    }

    @Override
    public void update() {
        long currentTime = System.currentTimeMillis();
        // Damage ticks at most once per 85 ms of wall-clock time. lastTick starts at 0, so the
        // first update always ticks.
        if((currentTime - lastTick) > 85) {
            // The strip is 11% of the bitmap width, centred on posX. For example, a 200 px bitmap
            // gives a 22 px strip.
            float halo = bitmapWidth * 0.11f;

            // the collision area is a thin vertical strip between the target height and the sprite
            @SuppressWarnings("SuspiciousNameCombination") final Rect rect = new Rect((int)(posX - halo / 2), (int)targetY,
                    (int) (posX + halo / 2), (int)posY);
            final AsteroidManager asteroidManager = AsteroidManager.getInstance();

            if (asteroidManager.asteroids != null) {
                // A copy is iterated, so the manager's list may change during the loop.
                @SuppressWarnings("unchecked")
                ArrayList<Asteroid> asteroids = (ArrayList<Asteroid>) asteroidManager.asteroids.clone();
                for (Asteroid asteroid : asteroids) {
                    if (asteroid.imageView != null && !asteroid.fadingOut) {
                        int startY = Math.abs(rect.top - asteroidManager.screenHeightPx);

                        // test against reduced asteroid bounds
                        if (Rect.intersects(rect, asteroid.getScaledBounds(0.8f))) {

                            // the overlap of the strip with the asteroid bounds; the strip itself
                            // stays whole for the next asteroid
                            Rect overlap = new Rect(rect);
                            overlap.intersect(asteroid.getScaledBounds(0.8f));

                            // hit when the asteroid is far enough along compared to the overlap height
                            float yDist = Math.abs(overlap.top - asteroidManager.screenHeightPx);
                            // Worked example: screen height 1920, strip top 400, so startY is
                            // 1520. The overlap's top is 600, so yDist is 1320 and
                            // yPercent is about 0.87. A hit then needs speed / 5 >= 0.13, i.e.
                            // speed >= 0.65.
                            float yPercent = (yDist / startY);

                            if (asteroid.speed / 5.0f >= 1 - yPercent) {
                                asteroid.hit(true, 1);
                            }
                        }
                    }
                }
            }
            final EnemyRegistry enemyRegistry = EnemyRegistry.getInstance();
            if (enemyRegistry.enemies != null) {
                // The snapshot is taken under the list's lock, and damage is applied while the
                // lock is still held.
                synchronized (enemyRegistry.enemies) {
                    //noinspection unchecked
                    ArrayList<Enemy> enemies = (ArrayList<Enemy>) enemyRegistry.enemies.clone();
                    for (Enemy enemy : enemies) {
                        if (enemy.image != null && !enemy.isDead()) {
                            int startY = Math.abs(rect.top - enemyRegistry.screenHeightPx);

                            // test against reduced enemy bounds
                            if (Rect.intersects(rect, enemy.getScaledBounds(0.6f))) {

                                // the overlap of the strip with the enemy bounds
                                Rect overlap = new Rect(rect);
                                overlap.intersect(enemy.getScaledBounds(0.6f));

                                // hit when the enemy is far enough along compared to the overlap height
                                float yDist = Math.abs(overlap.top - enemyRegistry.screenHeightPx);
                                float yPercent = (yDist / startY);

                                // Same threshold as for asteroids, with the enemy's progress in
                                // place of speed / 5.
                                if (enemy.getProgress() >= 1 - yPercent) {
                                    enemy.takeDamage(true, 1);
                                }
                            }
                        }
                    }
                }
            }
            // Taken after the work, so the 85 ms interval counts from the end of the last tick.
            lastTick = System.currentTimeMillis();
        }
    }
}

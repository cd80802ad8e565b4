/*
 * Holds the shared state and lifecycle of an enemy. It grows from 1% to maxScale over about eight
 * seconds, drifts with the cursor, loses health on each hit, and on death shakes and fades for
 * five seconds before remove queues it in EnemyRegistry. Subclasses supply the image, bitmap size,
 * maxHealth and gunner. reset prepares an instance for reuse, update and updateLayout run each
 * frame, and pause and resume save and restore the death fade and the gunner. Firing goes through
 * scheduleShot and stopGunner, and shotScheduled keeps the gunner from being started twice.
 */
package enemies;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import display.GameDatabase;
import game.GameState;
import audio.SoundEffects;

import java.util.Timer;
import java.util.TimerTask;

public class Enemy {
    public int frameCount;
    public int frame;
    public float scale;
    public float maxScale = 1;
    /**
     * shakeX and shakeY hold the shaken position written by ShakeListener during the death
     * animation.
     */
    public float startX, startY, centerX, centerY, shakeX, shakeY;
    public int screenWidth, screenHeight;
    public int bitmapWidth, bitmapHeight, scaledWidth, scaledHeight;
    public float left, top;
    public float scrollFactor;
    public ImageView image;
    public int health, maxHealth, flashDuration;
    /**
     * Divisor for the per-frame pull back toward the start point; set to 100 by reset.
     */
    public int steps;
    public Interpolator interpolator;
    public Context context;
    public ObjectAnimator fadeAnimator;
    public long pausedPlayTime;
    public Gunner gunner;
    /**
     * True only while the gunner has actually been started; stopGunner clears it.
     */
    public boolean shotScheduled;
    public boolean paused, dead;

    public Enemy(Context context)
    {
        screenWidth = GameDatabase.getInstance().getLongSide(context);
        screenHeight = GameDatabase.getInstance().getShortSide(context);
        scrollFactor = 0.25f;

        this.context = context;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    public void prepareShot()
    {
        scheduleShot(2000);
    }

    public float getProgress()
    {
        return 0;
    }

    public android.graphics.Rect getBounds()
    {
        // Built from the left, top and scaled size of the latest update.
        return new Rect((int)left,(int)top, (int)(left + scaledWidth),(int)(top + scaledHeight));
    }

    public void takeDamage(boolean player, int damage){
        // Hits on an enemy that is already dead are ignored completely.
        if(!dead) {
            ValueAnimator animator = new ValueAnimator();
            animator.setIntValues(Color.parseColor("#fdba31"), Color.RED);
            animator.setEvaluator(new ArgbEvaluator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    image.setColorFilter((int) animator.getAnimatedValue(), PorterDuff.Mode.MULTIPLY);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // If the hit killed the enemy, the red tint is kept so the flash ends matching
                    // the death look.
                    if (!dead)
                        image.clearColorFilter();
                    else
                        image.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                }
            });

            // With flashDuration 30, three reverse repeats give four runs, about 120 ms of
            // flashing.
            animator.setRepeatCount(3);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setDuration(flashDuration);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animator.start();
                }
            });

            // Health may go below zero, and points still count the full damage. For example,
            // health 10 hit for 25 becomes -15 and adds 25 + 100 points.
            health -= damage;

            GameState state = GameState.getInstance();
            // Each damage point adds one to pendingPoints, and a kill adds 100 more.
            state.pendingPoints += damage;

            if (health <= 0) {
                if(!dead) {
                    state.pendingPoints += 100;
                    dead = true;

                    // A linear 5 s fade; FadeOutEndListener removes the enemy when it finishes.
                    fadeAnimator = ObjectAnimator.ofFloat(image, "alpha", 1.0f, 0.0f);
                    fadeAnimator.setDuration(5000);
                    fadeAnimator.setInterpolator(null);
                    fadeAnimator.addListener(new FadeOutEndListener(this));

                    final ValueAnimator shake = new ValueAnimator();
                    // Shakes ±5 px with 50 ms runs; 100 reverse repeats make 101 runs, about 5.05
                    // s, which roughly covers the fade.
                    shake.setIntValues(-5, 5);
                    shake.addUpdateListener(new ShakeListener(this));
                    shake.setRepeatCount(100);
                    shake.setRepeatMode(ValueAnimator.REVERSE);
                    shake.setDuration(50);

                    ((Activity) context).runOnUiThread(new StartFlashTask(this, shake));

                    if (SoundEffects.getInstance().enabled)
                        SoundEffects.getInstance().play(context, 8);

                    // Firing stops at the moment of death; enemiesDestroyed goes up by one per kill.
                    stopGunner();
                    state.enemiesDestroyed++;
                }
            } else if (player) {
                if (SoundEffects.getInstance().enabled)
                    SoundEffects.getInstance().play(context, 0);
            }
        }
    }

    public void updateLayout()
    {
        ConstraintLayout.LayoutParams aParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
        aParams.width = scaledWidth;
        aParams.height = scaledHeight;
        image.setLayoutParams(aParams);

        image.setX(left);
        image.setY(top);
    }

    public void update()
    {
        if (frame < frameCount) {
            // Ease-in-out growth. reset sets 242 frames, so the halfway frame gives scale ≈ 0.01 +
            // (maxScale - 0.01) * 0.5.
            scale = 0.01f + ((maxScale - 0.01f) * interpolator.getInterpolation((float)(frame + 1) / frameCount));
            frame++;
        }

        float relativeX = startX - centerX;
        float relativeY = startY - centerY;
        // Each frame closes 2% of the gap to the start point when steps is 100. After reset the
        // gap is zero, so only cursor drift creates one.
        centerX += 2 * (relativeX / (float)steps);
        centerY += 2 * (relativeY / (float)steps);

        float cX = GameState.getInstance().cursorX;
        float cY = GameState.getInstance().cursorY;

        // The cursor drift is doubled here; subclasses that override update use their own factor.
        centerX -= 2 * (cX * scrollFactor);
        centerY -= 2 * (cY * scrollFactor);

        scaledWidth = (int) (bitmapWidth * scale);
        scaledHeight = (int) (bitmapHeight * scale);
        left = centerX - (0.5f * scaledWidth);
        top = centerY - (0.5f * scaledHeight);
    }

    /**
     * Queues this enemy in the registry's removed list under that list's lock, cancels any fade
     * and stops the gunner.
     */
    public void remove()
    {
        EnemyRegistry registry = EnemyRegistry.getInstance();
        synchronized (registry.removed)
        {
            registry.removed.add(this);
        }

        if(fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        stopGunner();
        // Set last so isDead reports true once the enemy is queued and its gunner is stopped.
        dead = true;
    }

    public boolean isDead()
    {
        return dead;
    }

    public void pause()
    {
        paused = true;
        if(fadeAnimator != null) {
            // Only a death fade is saved for resume. The gunner is stopped on every pause.
            if (dead) {
                pausedPlayTime = fadeAnimator.getCurrentPlayTime();
                fadeAnimator.cancel();
            }
        }
        stopGunner();
    }

    public void reset()
    {
        image.clearColorFilter();
        dead = false;
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        image.setAlpha(1.0f);
        startX = centerX;
        startY = centerY;
        flashDuration = 30;
        steps = 100;

        int durationMillis = 8000;
        float frameDelay = 33.0f;
        // 8000 / 33 = 242.4, which rounds to 242 frames.
        frameCount = Math.round(durationMillis / frameDelay);
        scale = 0.01f;
        frame = 0;
        scaledWidth = (int) (bitmapWidth * scale);
        scaledHeight = (int) (bitmapHeight * scale);
        left = centerX - (0.5f * scaledWidth);
        top = centerY - (0.5f * scaledHeight);
        health = maxHealth;
    }

    public void resume()
    {
        paused = false;
        if(fadeAnimator != null) {
            if (dead) {
                fadeAnimator.start();
                fadeAnimator.setCurrentPlayTime(pausedPlayTime);
            }
        }
        // Firing restarts 300 ms after resume, unless the enemy is dead or paused again by then.
        scheduleShot(300);
    }

    public Rect getScaledBounds(float scale)
    {
        // Returns a square whose side is scaledHeight times scale, centered on the enemy. For
        // example, a height of 200 and a scale of 0.5 give a 100 px square.
        float scaledHeight = this.scaledHeight * scale;
        return new Rect((int)(centerX - ((0.5f * scaledHeight))),(int)(centerY - ((0.5f * scaledHeight))),
                (int)((centerX - ((0.5f * scaledHeight))) + scaledHeight),(int)((centerY - ((0.5f * scaledHeight))) + scaledHeight));
    }

    /**
     * shotScheduled is set only once the gunner actually starts, not when the timer is queued. A
     * delayed start runs on a new Timer thread, which ends after it, and is skipped if the enemy
     * has died or the game has been paused by then (resume schedules it again).
     */
    public void scheduleShot(long delay)
    {
        if (!shotScheduled)
        {
            // A zero or negative delay starts the gunner at once on the caller's thread.
            if (delay > 0) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling the timer inside its only task lets its thread end once this
                        // run returns.
                        timer.cancel();
                        if (!dead && !paused) {
                            gunner.start();
                            shotScheduled = true;
                        }
                    }
                }, delay);
            }
            else
            {
                gunner.start();
                shotScheduled = true;
            }
        }
    }

    public void stopGunner()
    {
        // AimingEnemy never sets gunner, so it may be null here.
        if(gunner != null)
        {
            gunner.stop();
        }

        shotScheduled = false;
    }
}

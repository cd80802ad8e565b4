/*
 * Runs an enemy that grows from a speck to 3.5 times its bitmap over about six seconds while
 * drifting against the cursor, then either hits the ship or fades away. reset must run first,
 * since it sets frameCount, the random start point and the starting scale. After that, update
 * computes scale and position each frame and updateLayout applies them to the ImageView. While its
 * bounds overlap the central hit area, scheduleShot fires shots toward the screen center on a
 * Handler instead of through a Gunner. startFadeOut sets dying, which isDead reports, and the
 * fade's end listener calls remove.
 */
package enemies;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import animation.SpriteManager;
import display.GameDatabase;
import game.GameState;
import audio.SoundEffects;

public class AimingEnemy extends Enemy {
    public Handler handler;
    public boolean dying;
    /**
     * Central 60% of the screen in each axis. On a 1920x1080 screen this is (384,216)-(1536,864);
     * both the final ship hit and each shot require the bounds to overlap it.
     */
    public android.graphics.Rect hitArea;
    public int shotCount;
    /**
     * reset turns this into frameCount: 6000 / 33 = 181.8, which rounds to 182 frames of growth.
     */
    public long interval = 6000;//6s
    public Interpolator accelerator;
    public ValueAnimator colorAnimator;

    public AimingEnemy(Context context, Bitmap bitmap)
    {
        super(context);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        image = new ImageView(context);
        // Zero size keeps the image invisible until the first updateLayout.
        ConstraintLayout.LayoutParams aParams = new ConstraintLayout.LayoutParams(0, 0);
        image.setLayoutParams(aParams);
        image.setImageBitmap(bitmap);

        // Ignored in practice, because takeDamage here kills on any hit without reading health.
        int enemyLife = 1;
        maxHealth = enemyLife;

        hitArea = new Rect((int)(screenWidth * 0.2f), (int)(screenHeight * 0.2f), (int)(screenWidth * 0.8f), (int)(screenHeight * 0.8f));

        accelerator = new AccelerateInterpolator();
        maxScale = 3.5f;
    }

    @Override
    public void prepareShot() {
        // The first shot comes after randomInt(1000, 2000) ms.
        scheduleShot(2000);
    }

    @Override
    public float getProgress()
    {
        // Rises from about 0.003 at reset (0.01 / 3.5) to 1.0 at full size.
        return scale / maxScale;
    }

    @Override
    public void update()
    {
        // Replaces the base update, which is not called.
        if (frame < frameCount) {
            // The accelerating curve keeps growth slow early and fast late. With 182 frames, frame
            // 90 gives t = 91/182 = 0.5, the curve returns 0.25, and scale = 0.01 + 3.49 * 0.25 ≈
            // 0.88; the last frame gives exactly 3.5.
            scale = 0.01f + ((maxScale - 0.01f) * accelerator.getInterpolation((float)(frame + 1) / frameCount));
            frame++;

            // frame equals frameCount only right after the last increment, so this check runs once
            // per life. The dying check keeps an enemy that was already shot from also hitting the
            // ship.
            if(frame == frameCount && !dying) {
                // getBounds still uses left, top and size from the previous call, because those
                // are recomputed only further down.
                if (Rect.intersects(hitArea, getBounds())) {
                    GameState.getInstance().reportShipHit();
                    startFadeOut(true);
                    if (SoundEffects.getInstance().enabled)
                        SoundEffects.getInstance().play(context, 6);
                }
                else
                    startFadeOut(false);
            }
        }

        // The floor keeps small, distant enemies drifting with the cursor. For example, scale 0.5
        // gives 0.14, which is raised to 0.25; at full size the factor reaches 1.
        scrollFactor = scale/maxScale;
        if(scrollFactor < 0.25f)
            scrollFactor = 0.25f;

        float cX = GameState.getInstance().cursorX;
        float cY = GameState.getInstance().cursorY;

        // Unlike the base update, there is no factor of 2 and no pull back toward a start point.
        centerX -= (cX * scrollFactor);
        centerY -= (cY * scrollFactor);

        scaledWidth = (int) (bitmapWidth * scale);
        scaledHeight = (int) (bitmapHeight * scale);
        left = centerX - (0.5f * scaledWidth);
        top = centerY - (0.5f * scaledHeight);
    }

    @Override
    public void updateLayout()
    {
        ConstraintLayout.LayoutParams aParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
        aParams.width = scaledWidth;
        aParams.height = scaledHeight;
        image.setLayoutParams(aParams);

        image.setX(left);
        image.setY(top);
    }

    /**
     * Any hit kills at once, whatever the damage. It adds 3 to pendingPoints and one to
     * enemiesDestroyed; later hits are ignored while dying.
     */
    @Override
    public void takeDamage(boolean player, int damage){
        // The dying guard keeps a second hit during the fade from adding points or kills again.
        if(!dying) {
            GameState state = GameState.getInstance();
            state.pendingPoints += 3;

            // true also starts the colour flash.
            startFadeOut(true);

            if (player) {
                if (SoundEffects.getInstance().enabled)
                    SoundEffects.getInstance().play(context, 0);
            }

            state.enemiesDestroyed++;
        }
    }

    @Override
    public boolean isDead()
    {
        // The enemy counts as dead as soon as its fade begins, not when it is removed.
        return dying;
    }

    @Override
    public void pause()
    {
        paused = true;
        if(fadeAnimator != null) {
            pausedPlayTime = fadeAnimator.getCurrentPlayTime();
            fadeAnimator.cancel();
        }
    }

    @Override
    public void scheduleShot(long delay)
    {
        if(handler == null)
            handler = new Handler();
        // Drops any shot still queued, so only one pending shot exists per enemy at a time.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A queued shot is skipped if the enemy has started dying or has moved out of the
                // hit area by then.
                if(!dying && !dead && Rect.intersects(hitArea, getBounds())) {
                    float originX = centerX;
                    float originY = centerY;

                    // Integer division, so 1081 / 2 gives 540.
                    float screenCenterX = screenWidth / 2;
                    float screenCenterY = screenHeight / 2;

                    SpriteManager.getInstance().spawn(context, (byte) 5, originX, originY, screenCenterX, screenCenterY);

                    shotCount++;
                    // The first shot sets shotCount to 1 and queues another with 1000 as both
                    // bounds. Chaining stops after the third shot.
                    if(shotCount < 3)
                        scheduleShot(1000);
                }
            }
        }, GameDatabase.getInstance().randomInt(1000, (int)delay));
    }

    public void startFadeOut(boolean finallyDie)
    {
        // Set before the animators are built, so update and takeDamage stop acting on this enemy
        // at once.
        dying = true;

        // 500 ms fade; a null interpolator makes the animator linear.
        fadeAnimator = ObjectAnimator.ofFloat(image, "alpha", 1.0f, 0.0f);
        fadeAnimator.setDuration(500);
        fadeAnimator.setInterpolator(null);
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // pause's cancel also ends up here; skipping remove while paused lets resume
                // restart the fade instead.
                if(!paused) {
                    remove();

                    ConstraintLayout.LayoutParams aParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                    aParams.width = 0;
                    aParams.height = 0;
                    image.setLayoutParams(aParams);
                }

                // Stops the flash once the fade is over, in case the flash is still running.
                if(colorAnimator != null)
                    colorAnimator.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        colorAnimator = new ValueAnimator();
        // The colour swings between the parsed colour and red, multiplied onto the image. Reverse
        // repeats of 10 at 50 ms each give 11 runs, about 550 ms.
        colorAnimator.setIntValues(Color.parseColor("#fdba31"), Color.RED);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator){
                image.setColorFilter((int) animator.getAnimatedValue(), PorterDuff.Mode.MULTIPLY);
            }
        });

        colorAnimator.setRepeatCount(10);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimator.setDuration(50);

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fadeAnimator.start();
                if(finallyDie) {
                    colorAnimator.start();
                }
            }
        });
    }

    @Override
    public void reset()
    {
        frameCount = Math.round(interval / 33.0f);
        frame = 0;
        // Clears the tint and alpha left from a previous life, because instances are reset and
        // reused.
        image.clearColorFilter();
        image.setAlpha(1.0f);
        dying = false;
        dead = false;
        // Start points lie in a box reaching 20% past each edge. For a width of 1920, x falls
        // between -384 and 2304.
        centerX = GameDatabase.getInstance().randomInt((int)(-screenWidth *0.2f),(int)(screenWidth *1.2f));
        centerY = GameDatabase.getInstance().randomInt((int)(-screenHeight *0.2f),(int)(screenHeight *1.2f));
        scale = 0.01f;
        scaledWidth = (int) (bitmapWidth * scale);
        scaledHeight = (int) (bitmapHeight * scale);
        left = centerX - (0.5f * scaledWidth);
        top = centerY - (0.5f * scaledHeight);
        shotCount = 0;
    }

    @Override
    public void resume()
    {
        paused = false;
        if(fadeAnimator != null) {
            // The fade is restarted only mid-death. Seeking after start continues from the play
            // time saved by pause.
            if(dying) {
                fadeAnimator.start();
                fadeAnimator.setCurrentPlayTime(pausedPlayTime);
            }
        }
    }
}

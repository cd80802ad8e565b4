/*
 * Translucent practice asteroid that spawn builds in training mode. It keeps the base approach
 * logic but plays different sounds, fades from 0.7 alpha instead of 1, and never tints on an
 * ordinary hit. On a ship hit it applies a fixed red filter and stops spinning instead of running
 * the flashing color animation.
 */
package app.asteroids;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import game.GameState;
import audio.SoundEffects;

public class TrainingAsteroid extends Asteroid {

    public TrainingAsteroid(Bitmap bitmap, Context context) {
        super(bitmap, context);

        imageView.setAlpha(0.7F);
    }

    @Override
    public void destroy() {
        GameState.getInstance().reportShipHit();
        fadeOut(true);

        if(SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().play(context, 12);
    }

    @Override
    public void hit(boolean playSound, int earnedPoints) {
        if (!fadingOut) {
            GameState.getInstance().pendingPoints += earnedPoints;
            fadeOut(false);

            if(playSound && SoundEffects.getInstance().enabled)
                SoundEffects.getInstance().play(context, 7);
            GameState.getInstance().asteroidsDestroyed++;
        }
    }

    @Override
    public void reset() {
        super.reset();

        // The base reset sets alpha to 1.0, so the training opacity is restored afterwards.
        imageView.setAlpha(0.7F);
    }

    @Override
    public void fadeOut(boolean paintRed) {
        fadingOut = true;
        // Starts the fade at the training opacity, so the asteroid doesn't jump to full alpha
        // first.
        fadeAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.7F,0.0F);
        fadeAnimator.setDuration(500);
        fadeAnimator.setInterpolator(null);
        fadeAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Same end handling as the base fade, except for the color animator, which this
                // class never starts.
                if (!paused) {
                    recycle();

                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    imageView.setLayoutParams(params);
                }

                rotationAnimator.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                fadeAnimator.start();

                if (paintRed) {
                    // A fixed red filter and an immediate stop of the spin replace the base
                    // class's flashing tint.
                    imageView.setColorFilter(Color.RED);
                    rotationAnimator.cancel();
                }
            }
        });
    }
}

/*
 * Starts the intro's motion once the animation it listens to ends. Music begins, the dark cover
 * fades away over 5 s, and the engine glow starts an endless flicker. The ship and its engine then
 * slide right together over 15 s while universe scrolls, and the end of the ship's slide hands off
 * to IntroToCinematicListener.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.cinematics.IntroActivity;

import audio.MusicPlayer;
import game.GameState;
import animation.AnimatorHelper;

public class IntroStartListener extends AnimatorListenerAdapter {
    public final IntroActivity activity;

    public IntroStartListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!GameState.getInstance().running) return;

        if (MusicPlayer.getInstance().enabled) {
            // Music starts only when MusicPlayer.enabled is true.
            MusicPlayer.getInstance().play(activity, R.raw.flyingaces, 10000);
        }
        activity.darkBackgroundFadeAnimator = ObjectAnimator.ofFloat(activity.darkBackgroundView, "alpha", 1.0f, 0.0f);
        activity.darkBackgroundFadeAnimator.setDuration(5000);
        activity.darkBackgroundFadeAnimator.start();

        // Flickers the engine glow between 0.7 and 0.4 every 150 ms and never ends on its own.
        activity.engineFlickerAnimator = ObjectAnimator.ofFloat(activity.spaceshipEngineImageView, "alpha", 0.7f, 0.4f);
        activity.engineFlickerAnimator.setDuration(150);

        activity.engineFlickerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        activity.engineFlickerAnimator.start();
        // Single-value ofFloat animates from the current translationX to screenWidth × 1.7. With a
        // width of 1080 px, that is 1836 px, well beyond the screen width.
        activity.shipSlideAnimator = ObjectAnimator.ofFloat(activity.spaceshipImageView, "translationX", new float[]{activity.screenWidth * 1.7f});
        activity.shipSlideAnimator.setDuration(15000);
        AnimatorHelper.prepare(activity.shipSlideAnimator);
        // Only the ship animator gets the handoff listener; the engine uses the same 15 s and the
        // same target, so both end together.
        activity.shipSlideAnimator.addListener(new IntroToCinematicListener(activity));
        activity.engineSlideAnimator = ObjectAnimator.ofFloat(activity.spaceshipEngineImageView, "translationX", new float[]{activity.screenWidth * 1.7f});
        activity.engineSlideAnimator.setDuration(15000);
        AnimatorHelper.prepare(activity.engineSlideAnimator);
        activity.shipSlideAnimator.start();
        activity.engineSlideAnimator.start();
        activity.mainUniverse.setSpeed(activity.timeScale, 0.0f);
    }
}

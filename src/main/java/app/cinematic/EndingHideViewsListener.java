/*
 * When the animation it listens to ends, removes the ending's flight scene from the screen, resets
 * universe to a stopped state and starts the activity's prepared darkFadeOutAnimator.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.miladex.galaxyfederationforces.activities.cinematics.EndingActivity;

import game.GameState;

public class EndingHideViewsListener extends AnimatorListenerAdapter {
    public final EndingActivity activity;

    public EndingHideViewsListener(EndingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!GameState.getInstance().running) return;

        // GONE also removes the views from layout, not just from sight.
        activity.spaceshipImage.setVisibility(View.GONE);
        activity.engineLightImage.setVisibility(View.GONE);
        activity.earthImage.setVisibility(View.GONE);
        activity.universe.reset();
        activity.universe.setMode(1);
        // Zero for both arguments halts the universe after the reset and setMode(1).
        activity.universe.setSpeed(0.0f, 0.0f);
        activity.darkFadeOutAnimator.start();
    }
}

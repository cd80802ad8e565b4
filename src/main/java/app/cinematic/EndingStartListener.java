/*
 * Starts EndingActivity's prebuilt darkFadeInAnimator when the animation it listens to ends,
 * unless GameState.running is false. That animator must already be set up before this callback
 * fires.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.miladex.galaxyfederationforces.activities.cinematics.EndingActivity;

import game.GameState;

public class EndingStartListener extends AnimatorListenerAdapter {
    public final EndingActivity activity;

    public EndingStartListener(EndingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!GameState.getInstance().running) return;

        activity.darkFadeInAnimator.start();
    }
}

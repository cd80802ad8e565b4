/*
 * Ends a BackToEarth cinematic step: when the animation it listens to ends and the game is still
 * running, opens the target activity class and finishes the current one.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.miladex.galaxyfederationforces.activities.cinematics.BackToEarthActivity;

import game.GameState;

public class BackToEarthNavigateListener extends AnimatorListenerAdapter {
    public final BackToEarthActivity activity;
    /**
     * BackToEarthFadeListener passes ParallaxOceanActivity here.
     */
    public final Class target;

    public BackToEarthNavigateListener(BackToEarthActivity activity, Class target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after cancel(), so a cancelled fade still navigates
        // unless running is false.
        if (!GameState.getInstance().running) return;
        Intent intent = new Intent(activity, target);
        activity.keepMusicPlaying = true;
        activity.dialogShown = true;
        activity.startActivity(intent);
        activity.finish();
    }
}

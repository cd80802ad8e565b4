/*
 * Moves the bad ending from BadEndingActivity to BadEndingActivity2 once the animation it listens
 * to ends, provided GameState.running is still true.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.miladex.galaxyfederationforces.activities.cinematics.BadEndingActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.BadEndingActivity2;

import game.GameState;

public class BadEndingStartListener extends AnimatorListenerAdapter {
    public final BadEndingActivity activity;

    public BadEndingStartListener(BadEndingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // onAnimationEnd also fires after cancel(), so only running decides whether a cancelled
        // animation still navigates.
        if (!GameState.getInstance().running) return;

        Intent intent = new Intent(activity, BadEndingActivity2.class);
        // Here startActivity runs before the two flags are set; both are still set before
        // finish().
        activity.startActivity(intent);
        activity.keepMusicPlaying = true;
        activity.dialogShown = true;
        activity.finish();
    }
}

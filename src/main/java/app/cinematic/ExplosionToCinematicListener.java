/*
 * When the explosion animation ends and the game is still running, opens ScreenCinematicActivity
 * with cinematic_type 8 and finishes ExplosionActivity.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.miladex.galaxyfederationforces.activities.cinematics.ExplosionActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

import game.GameState;

public class ExplosionToCinematicListener extends AnimatorListenerAdapter {
    public final ExplosionActivity activity;

    public ExplosionToCinematicListener(ExplosionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!GameState.getInstance().running) return;

        Intent intent = new Intent(activity, ScreenCinematicActivity.class);
        intent.putExtra("cinematic_type", 8);
        // keepMusicPlaying is not set here; only dialogShown is.
        activity.startActivity(intent);
        activity.dialogShown = true;
        activity.finish();
    }
}

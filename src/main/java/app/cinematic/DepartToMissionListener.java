/*
 * At the end of the departure animation, picks the next screen from the current sector of the
 * session's primary route, then finishes DepartToMissionActivity.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.miladex.galaxyfederationforces.activities.GameActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.DepartToMissionActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

import game.GameState;

public class DepartToMissionListener extends AnimatorListenerAdapter {
    public final DepartToMissionActivity activity;

    public DepartToMissionListener(DepartToMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!GameState.getInstance().running) return;

        Intent intent;
        // Any sector type other than 6 goes straight to GameActivity. Type 6 opens
        // ScreenCinematicActivity with cinematic_type 6 instead.
        if (!(GameState.getInstance().session.primaryRoute.currentSector.type == 6)) {
            intent = new Intent(activity, GameActivity.class);
        } else {
            intent = new Intent(activity, ScreenCinematicActivity.class);
            intent.putExtra("cinematic_type", 6);
            // Only the cinematic branch sets keepMusicPlaying; the GameActivity branch leaves it
            // as it was.
            activity.keepMusicPlaying = true;
        }
        activity.dialogShown = true;
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * Ends the intro: when the ship's slide finishes and the game is still running, opens
 * ScreenCinematicActivity with cinematic_type 0, sets keepMusicPlaying and finishes IntroActivity.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.miladex.galaxyfederationforces.activities.cinematics.IntroActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

import game.GameState;

public class IntroToCinematicListener extends AnimatorListenerAdapter {
    public final IntroActivity activity;

    public IntroToCinematicListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!GameState.getInstance().running) return;

        Intent intent = new Intent(activity, ScreenCinematicActivity.class);
        intent.putExtra("cinematic_type", 0);
        // Both flags are set before startActivity and finish, the same order as in
        // BackToEarthNavigateListener.
        activity.keepMusicPlaying = true;
        activity.dialogShown = true;
        activity.startActivity(intent);
        activity.finish();
    }
}

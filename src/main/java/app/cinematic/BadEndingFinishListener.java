/*
 * Last stage of the bad ending: after the white-out ends, turns the window black, fades mainLayout
 * out over 3 seconds, and when that fade ends opens the target activity and finishes
 * BadEndingActivity2. BadEndingSequenceListener attaches it with EndingActivity as the target.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;

import com.miladex.galaxyfederationforces.activities.cinematics.BadEndingActivity2;

import game.GameState;

public class BadEndingFinishListener extends AnimatorListenerAdapter {
    public final BadEndingActivity2 activity;
    public final Class target;

    public BadEndingFinishListener(BadEndingActivity2 activity, Class target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!GameState.getInstance().running) return;

        // Set before the fade starts so the layout dissolves into black.
        activity.getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        // fadeOutAnimator is replaced here; the white-out animator it held has just ended.
        activity.fadeOutAnimator = ObjectAnimator.ofFloat(activity.mainLayout, "alpha", 1.0f, 0.0f);
        activity.fadeOutAnimator.setDuration(3000);
        activity.fadeOutAnimator.removeAllListeners();
        activity.fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Checked again because running can change during the 3-second fade.
                if (!GameState.getInstance().running) return;

                Intent intent = new Intent(activity, target);
                // keepMusicPlaying and dialogShown are set before startActivity and finish, the
                // same order as in BackToEarthNavigateListener.
                activity.keepMusicPlaying = true;
                activity.dialogShown = true;
                activity.startActivity(intent);
                activity.finish();
            }
        });
        activity.fadeOutAnimator.start();
    }
}

/*
 * Chains two steps at the end of the ocean flight: the end of the ship's animator starts a second
 * alpha animator kept in the activity's extraAnimator, and the end of that one opens the next
 * screen. Both steps first check the running flag of GameState, so while the game is paused
 * neither the fade nor the screen change starts.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;

import com.miladex.galaxyfederationforces.activities.cinematics.ParallaxOceanActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ParallaxSunsetActivity;

import game.GameState;

/**
 * When the ship has crossed the ocean, fades the layout to black over 4 s and then moves on to
 * ParallaxSunsetActivity, keeping the music playing.
 */
public class SpaceshipAnimationListener extends AnimatorListenerAdapter {
    public final ParallaxOceanActivity activity;

    public SpaceshipAnimationListener(ParallaxOceanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Paused: the chain stops here and this listener schedules nothing more.
        if (!GameState.getInstance().running) return;

        // The window behind the layout is made black first, so as the layout fades to alpha 0 only
        // black remains.
        activity.getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        activity.extraAnimator = ObjectAnimator.ofFloat(activity.mainLayout, "alpha", 1.0f, 0.0f);
        activity.extraAnimator.setDuration(4000);
        activity.extraAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A pause during the 4 s fade also stops the switch to the sunset screen.
                if (!GameState.getInstance().running) return;

                Intent intent = new Intent(activity, ParallaxSunsetActivity.class);
                activity.keepMusicPlaying = true;
                activity.dialogShown = true;
                activity.startActivity(intent);
                activity.finish();
            }
        });
        activity.extraAnimator.start();
    }
}

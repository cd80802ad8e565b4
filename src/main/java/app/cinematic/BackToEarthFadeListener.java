/*
 * When an earlier animation ends and the game is still running, paints the window black and fades
 * mainLayout out over 4 seconds. It then hands control to BackToEarthNavigateListener, which opens
 * ParallaxOceanActivity.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;

import com.miladex.galaxyfederationforces.activities.cinematics.BackToEarthActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ParallaxOceanActivity;

import game.GameState;

public class BackToEarthFadeListener extends AnimatorListenerAdapter {
    public final BackToEarthActivity activity;

    public BackToEarthFadeListener(BackToEarthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The chain goes on only while GameState.running is true; otherwise it stops here.
        if (!GameState.getInstance().running) return;

        // The black background shows through as mainLayout's alpha falls, so the screen ends fully
        // black instead of in the window's previous color.
        activity.getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        // Replaces whatever activity.extraAnimator held with this 4-second fade.
        activity.extraAnimator = ObjectAnimator.ofFloat(activity.mainLayout, "alpha", 1.0f, 0.0f);
        activity.extraAnimator.setDuration(4000);
        activity.extraAnimator.addListener(new BackToEarthNavigateListener(activity, ParallaxOceanActivity.class));
        activity.extraAnimator.start();
    }
}

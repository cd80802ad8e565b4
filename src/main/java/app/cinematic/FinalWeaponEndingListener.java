/*
 * Runs the good ending's climax in FinalWeaponActivity when the animation it listens to ends. It
 * first records and saves the finished campaign. It then starts a 16-second explosion growth, a
 * 16-second fade of mainLayout onto a white window, a 2-second red tint and an 8-second fade of
 * the enemy weapon, and a 16-second music fade. A screen shake follows 1.5 s later through
 * FinalWeaponPulseRunnable, and the end of the layout fade hands off to
 * FinalWeaponToExplosionListener.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miladex.galaxyfederationforces.activities.cinematics.FinalWeaponActivity;

import audio.MusicPlayer;
import audio.SoundEffects;
import display.GameDatabase;
import game.GameState;

public class FinalWeaponEndingListener extends AnimatorListenerAdapter {
    public final FinalWeaponActivity activity;

    public FinalWeaponEndingListener(FinalWeaponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Nothing below runs unless GameState.running is true.
        if (!GameState.getInstance().running) return;

        // State is updated and saved before any animation starts, so the outcome is stored even if
        // the player leaves mid-cinematic.
        GameState.getInstance().campaignFinished = true;
        GameState.getInstance().session.completeMission();
        GameDatabase.getInstance().saveCampaign(activity);
        GameDatabase.getInstance().logSelectContent(FirebaseAnalytics.getInstance(activity), "game_ending", "good");
        activity.flashXAnimator = ObjectAnimator.ofFloat(activity.explosionImageView, "scaleX", 0.0f, 12.0f);
        activity.flashXAnimator.setDuration(16000);
        activity.flashYAnimator = ObjectAnimator.ofFloat(activity.explosionImageView, "scaleY", 0.0f, 12.0f);
        activity.flashYAnimator.setDuration(16000);
        // The white window shows through as mainLayout fades, so this ending goes to white, where
        // the bad ending goes to black.
        activity.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        activity.explosionFadeAnimator = ObjectAnimator.ofFloat(activity.mainLayout, "alpha", 1.0f, 0.0f);
        activity.explosionFadeAnimator.setDuration(16000);
        // AccelerateInterpolator keeps the layout mostly visible early on and drops alpha fastest
        // near the end of the 16 s.
        activity.explosionFadeAnimator.setInterpolator(new AccelerateInterpolator());
        activity.explosionFadeAnimator.addListener(new FinalWeaponToExplosionListener(activity));
        activity.explosionFadeAnimator.start();
        activity.flashXAnimator.start();
        activity.flashYAnimator.start();
        activity.explosionImageView.setVisibility(View.VISIBLE);
        if (SoundEffects.getInstance().enabled) {
            SoundEffects.getInstance().play(activity, 14);
        }
        // new Handler() binds to the calling thread's Looper. The shake starts 1500 ms later and
        // does not check running.
        new Handler().postDelayed(new FinalWeaponPulseRunnable(activity), 1500L);
        activity.sequenceValueAnimator = new ValueAnimator();
        // ArgbEvaluator blends each channel separately, so the tint passes through pinks instead
        // of jumping from white to red.
        activity.sequenceValueAnimator.setIntValues(Color.parseColor("#FFFFFF"), Color.parseColor("#EE1B1B"));
        activity.sequenceValueAnimator.setEvaluator(new ArgbEvaluator());
        activity.sequenceValueAnimator.addUpdateListener(new FinalWeaponColorListener(activity));
        activity.sequenceValueAnimator.setDuration(2000);
        activity.sequenceValueAnimator.start();
        activity.finalWeaponHideAnimator = ObjectAnimator.ofFloat(activity.finalEnemyWeaponImageView, "alpha", 1.0f, 0.0f);
        activity.finalWeaponHideAnimator.setDuration(8000);
        activity.finalWeaponHideAnimator.start();
        MusicPlayer.getInstance().fadeOut(16000);
        activity.nuclearWeaponImageView.setVisibility(View.GONE);
    }
}

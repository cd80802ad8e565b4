/*
 * Drives the middle of the bad ending in BadEndingActivity2 as a chain of animators whose end
 * callbacks start the next stage. Two back-to-back 3-second animators on universe go from alpha 1
 * to 1, so they change nothing on screen and serve only as timers. After the first wait, the
 * explosion, screen shake, white-out and campaign save begin together, and the second wait then
 * collapses the laser. The white-out's end passes control to BadEndingFinishListener.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miladex.galaxyfederationforces.activities.cinematics.BadEndingActivity2;
import com.miladex.galaxyfederationforces.activities.cinematics.EndingActivity;

import anim.AnimatorFactory;
import audio.SoundEffects;
import display.GameDatabase;
import game.GameState;

public class BadEndingSequenceListener extends AnimatorListenerAdapter {
    public final BadEndingActivity2 activity;

    public BadEndingSequenceListener(BadEndingActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Every stage checks GameState.running again; if it is false, the sequence stops at that
        // stage.
        if (!GameState.getInstance().running) return;

        // Stored in universeFadeAnimator, which the nested stage overwrites with the second wait,
        // so afterwards the field refers only to that second animator.
        activity.universeFadeAnimator = ObjectAnimator.ofFloat(activity.universe, "alpha", 1.0f, 1.0f);
        activity.universeFadeAnimator.setDuration(3000);
        activity.universeFadeAnimator.removeAllListeners();
        activity.universeFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!GameState.getInstance().running) return;

                // This second wait starts in the same callback as the explosion below, so the
                // laser collapse comes 3 seconds into the 16-second explosion.
                activity.universeFadeAnimator = ObjectAnimator.ofFloat(activity.universe, "alpha", 1.0f, 1.0f);
                activity.universeFadeAnimator.setDuration(3000);
                activity.universeFadeAnimator.removeAllListeners();
                activity.universeFadeAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!GameState.getInstance().running) return;

                        // Scales laserImage's height from full to zero over 500 ms, flattening it
                        // to nothing.
                        activity.laserAlphaAnimator = ObjectAnimator.ofFloat(activity.laserImage, "scaleY", 1.0f, 0.0f);
                        activity.laserAlphaAnimator.removeAllListeners();
                        activity.laserAlphaAnimator.setDuration(500);
                        activity.laserAlphaAnimator.start();
                        if (SoundEffects.getInstance().enabled) {
                            SoundEffects.getInstance().play(activity, 18);
                        }
                        activity.laserStarted = false;
                    }
                });
                activity.universeFadeAnimator.start();
                // Separate animators scale X and Y from 0 to 12 over the same 16 s, so the
                // explosion grows uniformly.
                activity.explosionAnimator = ObjectAnimator.ofFloat(activity.explosionImage, "scaleX", 0.0f, 12.0f);
                activity.explosionAnimator.setDuration(16000);
                activity.explosionPairAnimator = ObjectAnimator.ofFloat(activity.explosionImage, "scaleY", 0.0f, 12.0f);
                activity.explosionPairAnimator.setDuration(16000);
                // The campaign is marked finished and flagged as a bad ending before saveCampaign,
                // so the stored state has the outcome even if the player leaves during the rest of
                // the cinematic.
                GameState.getInstance().campaignFinished = true;
                GameState.getInstance().session.badEnding = true;
                GameDatabase.getInstance().saveCampaign(activity);
                // Logs "game_ending" with "bad", the counterpart of the "good" event in
                // FinalWeaponEndingListener.
                GameDatabase.getInstance().logSelectContent(FirebaseAnalytics.getInstance(activity), "game_ending", "bad");
                activity.mainAnimatorSet = new AnimatorSet();
                // Screen shake: pulse animators push mainLayout to 1.03 (3% larger) on each axis,
                // and the X and Y chains are separate roots of the set, so they start together.
                ObjectAnimator scaleXNormal = AnimatorFactory.createRepeating(activity.mainLayout, "scaleX", new float[]{1.0f}, 25L, ValueAnimator.REVERSE, ValueAnimator.INFINITE);
                ObjectAnimator scaleXPulse = AnimatorFactory.createRepeating(activity.mainLayout, "scaleX", new float[]{1.03f}, 25L, ValueAnimator.REVERSE, ValueAnimator.INFINITE);
                ObjectAnimator scaleYNormal = AnimatorFactory.createRepeating(activity.mainLayout, "scaleY", new float[]{1.0f}, 25L, ValueAnimator.REVERSE, ValueAnimator.INFINITE);
                ObjectAnimator scaleYPulse = AnimatorFactory.createRepeating(activity.mainLayout, "scaleY", new float[]{1.03f}, 25L, ValueAnimator.REVERSE, ValueAnimator.INFINITE);
                activity.mainAnimatorSet.play(scaleXPulse).before(scaleXNormal);
                activity.mainAnimatorSet.play(scaleYPulse).before(scaleYNormal);
                activity.mainAnimatorSet.start();
                activity.explosionAnimator.start();
                activity.explosionPairAnimator.start();
                // White-out: whiteView goes from transparent to opaque over 14 s, ending 2 s
                // before the 16 s explosion. Its end callback runs BadEndingFinishListener.
                activity.fadeOutAnimator = ObjectAnimator.ofFloat(activity.whiteView, "alpha", 0.0f, 1.0f);
                activity.fadeOutAnimator.setDuration(14000);
                activity.fadeOutAnimator.addListener(new BadEndingFinishListener(activity, EndingActivity.class));
                activity.fadeOutAnimator.start();
                if (SoundEffects.getInstance().enabled) {
                    SoundEffects.getInstance().play(activity, 14);
                }
            }
        });
        // Starts the first 3-second wait; everything above runs from its end callback.
        activity.universeFadeAnimator.start();
    }
}

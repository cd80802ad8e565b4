/*
 * Builds and starts the screen-shake AnimatorSet on FinalWeaponActivity's mainLayout and stores it
 * in activity.animatorSet; FinalWeaponEndingListener posts it to run 1.5 s after the ending
 * begins.
 */
package app.cinematic;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.miladex.galaxyfederationforces.activities.cinematics.FinalWeaponActivity;

import anim.AnimatorFactory;

public class FinalWeaponPulseRunnable implements Runnable {
    public final FinalWeaponActivity activity;

    public FinalWeaponPulseRunnable(FinalWeaponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ObjectAnimator scaleXNormal;
        final ObjectAnimator scaleXPulse;
        final ObjectAnimator scaleYNormal;
        final ObjectAnimator scaleYPulse;
        // Each run replaces any earlier set held in the field.
        activity.animatorSet = new AnimatorSet();
        // Each factory call gets ValueAnimator's REVERSE repeat mode and INFINITE repeat count,
        // with 1.0 for the normal value and 1.03 (3% larger) for the pulse.
        scaleXNormal = AnimatorFactory.createRepeating(activity.mainLayout, "scaleX", new float[]{1.0f}, 25L, ValueAnimator.REVERSE, ValueAnimator.INFINITE);
        scaleXPulse = AnimatorFactory.createRepeating(activity.mainLayout, "scaleX", new float[]{1.03f}, 25L, ValueAnimator.REVERSE, ValueAnimator.INFINITE);
        scaleYNormal = AnimatorFactory.createRepeating(activity.mainLayout, "scaleY", new float[]{1.0f}, 25L, ValueAnimator.REVERSE, ValueAnimator.INFINITE);
        scaleYPulse = AnimatorFactory.createRepeating(activity.mainLayout, "scaleY", new float[]{1.03f}, 25L, ValueAnimator.REVERSE, ValueAnimator.INFINITE);
        // The X and Y chains are separate roots of the set, so both start together when the set
        // starts.
        activity.animatorSet.play(scaleXPulse).before(scaleXNormal);
        activity.animatorSet.play(scaleYPulse).before(scaleYNormal);
        activity.animatorSet.start();
    }
}

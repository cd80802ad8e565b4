/*
 * Tints finalEnemyWeaponImageView with each color an int-valued animator produces;
 * FinalWeaponEndingListener drives it from white to red.
 */
package app.cinematic;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;

import com.miladex.galaxyfederationforces.activities.cinematics.FinalWeaponActivity;

public class FinalWeaponColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FinalWeaponActivity activity;

    public FinalWeaponColorListener(FinalWeaponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // MULTIPLY with white leaves the image as drawn, while toward red the green and blue
        // channels fade out. The cast needs Integer animated values.
        activity.finalEnemyWeaponImageView.setColorFilter(((Integer) animation.getAnimatedValue()).intValue(), PorterDuff.Mode.MULTIPLY);
    }
}

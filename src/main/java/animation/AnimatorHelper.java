package animation;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Prepares the long translations of the cinematics (ship moves, parallax layers, credits scroll)
 * to run at a constant rate. Fades and flickers keep the default easing.
 */
public class AnimatorHelper {
    public static void prepare(ObjectAnimator animator) {
        animator.setInterpolator(new LinearInterpolator());
    }
}

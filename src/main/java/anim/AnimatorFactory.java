package anim;

import android.animation.ObjectAnimator;

/**
 * Builds the repeating animators of the screen shakes.
 */
public class AnimatorFactory {
    /**
     * repeatMode is a ValueAnimator mode (2 = REVERSE) and repeatCount a count or -1 (INFINITE).
     */
    public static ObjectAnimator createRepeating(Object target, String property, float[] values, long duration, int repeatMode, int repeatCount) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        animator.setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        return animator;
    }
}

/*
 * Moves an enemy's image by the shake animator's current offset, along both axes at once.
 */
package enemies;

import android.animation.ValueAnimator;

public class ShakeListener implements ValueAnimator.AnimatorUpdateListener{
    public final Enemy enemy;

    public ShakeListener(Enemy enemy)
    {
        this.enemy = enemy;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator)
    {
        // Offsets are applied to left and top rather than to the last shaken position, so the
        // jitter stays within ±5 px.
        enemy.shakeX = enemy.left + (int) animator.getAnimatedValue();
        enemy.shakeY = enemy.top + (int) animator.getAnimatedValue();
        enemy.image.setX(enemy.shakeX);
        enemy.image.setY(enemy.shakeY);
    }
}

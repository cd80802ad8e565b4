/*
 * Posted to the UI thread on death; it starts the enemy's fade and the shake animator together and
 * tints the image red.
 */
package enemies;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;

public class StartFlashTask implements Runnable {
    public final Enemy enemy;
    public final ValueAnimator animator;

    public StartFlashTask(Enemy enemy, ValueAnimator animator)
    {
        this.enemy = enemy;
        this.animator = animator;
    }
    @Override
    public void run() {
        // fadeAnimator must already be assigned, as takeDamage does before posting this task.
        enemy.fadeAnimator.start();
        animator.start();
        enemy.image.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
    }
}

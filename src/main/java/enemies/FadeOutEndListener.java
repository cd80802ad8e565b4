/*
 * When an enemy's death fade ends, removes the enemy and signals the game state, unless the end
 * came from pause cancelling the fade.
 */
package enemies;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import game.GameState;

public class FadeOutEndListener extends AnimatorListenerAdapter {
    public final Enemy enemy;

    public FadeOutEndListener(Enemy enemy)
    {
        this.enemy = enemy;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // pause cancels the fade, and cancel also triggers onAnimationEnd; the paused check keeps
        // that from counting as a finished death.
        if(!enemy.paused) {
            enemy.remove();
            if (GameState.getInstance().gameType == 0)
                GameState.getInstance().announceStart();
            else
                GameState.getInstance().sendLevelCompleted(0);
        }
    }
}

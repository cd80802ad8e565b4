package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import game.GameState;

public class FadeEndListener extends AnimatorListenerAdapter {
    public final FadeOutParticle sprite;

    public FadeEndListener(FadeOutParticle fadeOutParticle) {
        this.sprite = fadeOutParticle;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // cancel() in onPause and onReset ends the fade too; only a fade that ran out while the
        // game runs hands the particle back.
        if (GameState.getInstance().running)
            SpriteManager.getInstance().addFinished(this.sprite.self);
    }
}

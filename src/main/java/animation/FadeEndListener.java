package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class FadeEndListener extends AnimatorListenerAdapter {
    public final FadeOutParticle sprite;

    public FadeEndListener(FadeOutParticle fadeOutParticle) {
        this.sprite = fadeOutParticle;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ParticleManager.getInstance().addFinished(this.sprite.self);
    }
}

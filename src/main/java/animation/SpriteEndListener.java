package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that signals the end of a sprite animation.
 */
public class SpriteEndListener extends AnimatorListenerAdapter {

    public final PulsingSprite sprite;

    public SpriteEndListener(PulsingSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls this after cancel(), so a cancelled animation finishes the sprite
        // too.
        SpriteManager.getInstance().addFinished(sprite.self);
    }
}

/*
 * Runnable that starts a FadeOutParticle's fade animator; FadeOutParticle posts it via
 * runOnUiThread.
 */
package animation;

public class StartAnimatorTask implements Runnable {
    public final FadeOutParticle sprite;

    public StartAnimatorTask(FadeOutParticle fadeOutParticle) {
        this.sprite = fadeOutParticle;
    }

    @Override
    public void run() {
        this.sprite.fadeAnimator.start();
    }
}

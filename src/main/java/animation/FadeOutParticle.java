/*
 * Grows a bitmap along a straight line, then after the last scaling frame tests it against a
 * central hit area and fades the view out over 500 ms on the UI thread; FadeEndListener hands the
 * particle back when the fade ends. Movement and cursor drift run on every update, so the particle
 * keeps moving while it fades. onPause and onResume save and restore the fade's play position.
 */
package animation;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import game.GameState;
import audio.SoundEffects;

public class FadeOutParticle extends Particle {
    public boolean started;
    public float drag = 0.25f;
    public Interpolator interpolator;
    public long pausedPlayTime;
    public ObjectAnimator fadeAnimator;
    public Rect hitArea;

    @Override
    public void onStart() {
        if (SoundEffects.getInstance().enabled) {
            SoundEffects.getInstance().play(this.context, 13);
        }
    }

    @Override
    public void update() {
        if (this.frameIndex < this.frameCount) {
            this.scale = this.startScale + ((this.endScale - this.startScale) * this.interpolator.getInterpolation(((float) (this.frameIndex + 1)) / ((float) this.frameCount)));
            this.frameIndex++;
            if (this.frameIndex == this.frameCount) {
                // The box tested here is the one computed on the previous call, since the draw
                // values are refreshed only further down.
                Rect bounds = new Rect((int) this.drawX, (int) this.drawY, (int) (this.drawX + ((float) this.drawWidth)), (int) (this.drawY + ((float) this.drawHeight)));
                if (Rect.intersects(this.hitArea, bounds)) {
                    GameState.getInstance().reportShipHit();
                    if (SoundEffects.getInstance().enabled) {
                        SoundEffects.getInstance().play(this.context, 6);
                    }
                }
                // Fade out once on the UI thread; the listener hands the particle back when done
                if (!this.started) {
                    this.started = true;
                    this.fadeAnimator = ObjectAnimator.ofFloat(this.imageView, "alpha", 1.0f, 0.0f);
                    this.fadeAnimator.setDuration(500);
                    // A null interpolator makes the animator fall back to linear, so alpha drops
                    // evenly from 1 to 0.
                    this.fadeAnimator.setInterpolator(null);
                    this.fadeAnimator.addListener(new FadeEndListener(this));
                    ((Activity) this.context).runOnUiThread(new StartAnimatorTask(this));
                }
            }
        }
        // Velocity is applied once per call here, so the particle reaches the end point after 91
        // calls, ignoring drift, and then keeps going at the same speed while it fades.
        this.posY += this.velY * 1.0f;
        this.posX += this.velX * 1.0f;
        this.posX -= GameState.getInstance().cursorX * this.drag * 3.0f;
        this.posY -= GameState.getInstance().cursorY * this.drag * 3.0f;
        this.drawWidth = (int) (((float) this.bitmapWidth) * this.scale);
        this.drawHeight = (int) (((float) this.bitmapHeight) * this.scale);
        this.drawX = this.posX - (((float) this.drawWidth) * 0.5f);
        this.drawY = this.posY - (((float) this.drawHeight) * 0.5f);
    }

    public FadeOutParticle(SpriteManager spriteManager, Bitmap bitmap, Context context) {
        super(spriteManager, bitmap, context);
        // A larger hit area than the drift particles: the central 60%, for example 384,216 to
        // 1536,864 on 1920×1080.
        this.hitArea = new Rect((int) (((float) this.screenWidth) * 0.2f), (int) (((float) this.screenHeight) * 0.2f), (int) (((float) this.screenWidth) * 0.8f), (int) (((float) this.screenHeight) * 0.8f));
        this.duration = 3000;
        this.startScale = 0.05f;
        this.endScale = 6.0f;
    }

    @Override
    public void onReset() {
        if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
        }
    }

    @Override
    public void onPause() {
        if (this.fadeAnimator != null) {
            // Play time is read before cancel so onResume can seek back to it.
            this.pausedPlayTime = this.fadeAnimator.getCurrentPlayTime();
            this.fadeAnimator.cancel();
        }
    }

    @Override
    public void onResume() {
        if (this.fadeAnimator != null && this.started) {
            this.fadeAnimator.start();
            // Seeking after start resumes the fade at the saved play time instead of from full
            // opacity.
            this.fadeAnimator.setCurrentPlayTime(this.pausedPlayTime);
        }
    }

    @Override
    public void start(float startX, float startY, float endX, float endY) {
        this.self = this;
        this.frameCount = Math.round(((float) this.duration) / 33.0f);
        this.frameIndex = 0;
        // Alpha is reset because a finished fade leaves the view at 0; without this a particle
        // started again would stay invisible.
        this.imageView.setAlpha(1.0f);
        this.started = false;
        this.posX = startX;
        this.targetX = endX;
        this.velX = (endX - startX) / ((float) this.frameCount);
        this.posY = startY;
        this.targetY = endY;
        this.velY = (endY - startY) / ((float) this.frameCount);
        this.scaleStep = (this.endScale - this.startScale) / ((float) this.frameCount);
        this.scale = this.startScale;
        this.drawWidth = (int) (((float) this.bitmapWidth) * this.scale);
        this.drawHeight = (int) (((float) this.bitmapHeight) * this.scale);
        this.drawX = startX - (((float) this.drawWidth) * 0.5f);
        this.drawY = startY - (((float) this.drawHeight) * 0.5f);
        this.interpolator = new AccelerateDecelerateInterpolator();
    }
}

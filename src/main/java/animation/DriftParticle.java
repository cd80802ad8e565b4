/*
 * Moves a bitmap from a start point along a straight line over a fixed number of frames, growing
 * it on an accelerate-decelerate curve and shifting it against the cursor. start must run before
 * update, since it sets the frame count, velocity and interpolator that update uses. On the last
 * frame update calls onEnd, which tests the final box against a central hit area and hands the
 * particle to SpriteManager.
 */
package animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import game.GameState;
import audio.SoundEffects;

public class DriftParticle extends Particle {
    /**
     * Scales cursor drift: each frame subtracts cursor × 0.25 × 3, so a cursorX of 4 moves the
     * particle 3 pixels left.
     */
    public float drag = 0.25f;
    public Interpolator interpolator;
    public Rect hitArea;

    @Override
    public void onStart() {
        if (SoundEffects.getInstance().enabled) {
            SoundEffects.getInstance().play(this.context, 3);
        }
    }

    @Override
    public void update() {
        if (this.frameIndex < this.frameCount) {
            // Uses frameIndex + 1 so the last frame reaches fraction 1.0 and scale ends exactly at
            // endScale; at fraction 0.5 the curve gives 0.5, so scale is 0.15 + 3.55 × 0.5 =
            // 1.925.
            this.scale = this.startScale + ((this.endScale - this.startScale) * this.interpolator.getInterpolation(((float) (this.frameIndex + 1)) / ((float) this.frameCount)));
            // Tripled velocity covers three times the start-to-end distance over 91 frames: from x
            // 100 toward 400 the particle ends near 1000, before drift.
            this.posY += this.velY * 3.0f;
            this.posX += this.velX * 3.0f;
            this.posX -= GameState.getInstance().cursorX * this.drag * 3.0f;
            this.posY -= GameState.getInstance().cursorY * this.drag * 3.0f;
            this.frameIndex++;
            this.drawWidth = (int) (((float) this.bitmapWidth) * this.scale);
            this.drawHeight = (int) (((float) this.bitmapHeight) * this.scale);
            this.drawX = this.posX - (((float) this.drawWidth) * 0.5f);
            this.drawY = this.posY - (((float) this.drawHeight) * 0.5f);
            if (this.frameIndex == this.frameCount) {
                onEnd();
            }
        }
    }

    public void onEnd() {
        Rect bounds = new Rect((int) this.drawX, (int) this.drawY, (int) (this.drawX + ((float) this.drawWidth)), (int) (this.drawY + ((float) this.drawHeight)));
        if (Rect.intersects(this.hitArea, bounds)) {
            GameState.getInstance().reportShipHit();
            if (SoundEffects.getInstance().enabled) {
                SoundEffects.getInstance().play(this.context, 6);
            }
        }
        SpriteManager.getInstance().addFinished(this.self);
    }

    public DriftParticle(SpriteManager spriteManager, Bitmap bitmap, Context context) {
        super(spriteManager, bitmap, context);
        // Hit area is the central 40% of each side: on 1920×1080 it spans 576,324 to 1344,756.
        this.hitArea = new Rect((int) (((float) this.screenWidth) * 0.3f), (int) (((float) this.screenHeight) * 0.3f), (int) (((float) this.screenWidth) * 0.7f), (int) (((float) this.screenHeight) * 0.7f));
        this.duration = 3000;
        this.startScale = 0.15f;
        this.endScale = 3.7f;
    }

    @Override
    public void start(float startX, float startY, float endX, float endY) {
        this.self = this;
        this.frameCount = Math.round(((float) this.duration) / 33.0f);
        this.frameIndex = 0;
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

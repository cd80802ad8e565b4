/*
 * One ring sprite that grows toward the viewer. RingManager.resetParticle places it and sets its
 * frame count. advance then enlarges it from 1% to 4x the bitmap size along an eased curve and
 * drifts it against cursor movement, and applyLayout copies the result onto the ImageView. On its
 * last frame the ring scores if its central area is on screen, then queues itself in the manager's
 * removeQueue.
 */
package particle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import display.GameDatabase;

import game.GameState;

import ship.Spaceship;

import audio.SoundEffects;

public class Ring {
    public ImageView imageView;
    public Context context;
    /**
     * Always this; advance adds it to the manager's removal queue.
     */
    public Ring self;
    public Interpolator interpolator;
    public Rect bounds;
    public int screenHeight;
    public int screenWidth;
    /**
     * Zero until resetParticle sets it, so advance does nothing on a fresh ring.
     */
    public int totalFrames;
    public int frame;
    public int bitmapWidth;
    public int bitmapHeight;
    public int scaledWidth;
    public int scaledHeight;
    public float centerX;
    public float centerY;
    public float left;
    public float top;

    public Ring(Bitmap bitmap, Context context) {
        this.context = context;
        this.self = this;

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        // initialize ImageView
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageBitmap(bitmap);

        // screen dimensions from GameDatabase
        screenWidth = GameDatabase.getInstance().getLongSide(context);
        screenHeight = GameDatabase.getInstance().getShortSide(context);

        // predefine bounds
        bounds = new Rect(0, 0, screenWidth, screenHeight);

        // easing curve for the particle's growth
        interpolator = new PathInterpolator(0.6f, 0.04f, 0.98f, 0.335f);
    }

    public void advance(int dx, int dy) {
        if (frame < totalFrames) {
            // compute normalized time (0..1]
            float t = (float)(frame + 1) / totalFrames;
            // eased [0.01..4.0] with strong ease-in
            float s = 3.99f * interpolator.getInterpolation(t) + 0.01f;
            // The drift factor grows with size, from about 0.2 at the start to 1.2 at s = 4, so
            // larger rings move further for the same cursor step.
            float m = s / 4f + 0.2f;

            // update center
            centerX -= dx * m;
            centerY -= dy * m;

            // update width/height
            scaledWidth = (int)(bitmapWidth * s);
            scaledHeight = (int)(bitmapHeight * s);

            // update left/top
            float halfWidth = scaledWidth * 0.5f;
            float halfHeight = scaledHeight * 0.5f;
            left = centerX - halfWidth;
            top = centerY - halfHeight;

            frame++;

            if (frame == totalFrames) {
                // check the centered half-size area against the screen bounds
                float innerLeft = centerX - halfWidth * 0.5f;
                float innerTop = centerY - halfHeight * 0.5f;
                Rect particleBounds = new Rect(
                        (int)innerLeft, (int)innerTop,
                        (int)(innerLeft + halfWidth),
                        (int)(innerTop + halfHeight)
                );
                if (bounds.contains(particleBounds)) {
                    if (SoundEffects.getInstance().enabled) {
                        SoundEffects.getInstance().play(context, 7);
                    }
                    GameState.getInstance().pendingPoints += 1;
                    GameState state = GameState.getInstance();
                    // The streak (ringStreak) hits on its 21st counted ring. The shield rises only
                    // while below its maximum, but the streak resets to 0 either way.
                    if (++state.ringStreak > 20) {
                        Spaceship spaceship = state.session.spaceship;
                        if (spaceship.life < spaceship.maxDefense()) {
                            state.session.spaceship.life++;
                            if (SoundEffects.getInstance().enabled) {
                                SoundEffects.getInstance().play(state.context, 9);
                            }
                            state.handler.sendEmptyMessage(2);
                        }
                        state.ringStreak = 0;
                    }
                    GameState.getInstance().ringsCollected += 1;
                }
                // schedule removal
                RingManager manager = RingManager.getInstance();
                synchronized (manager.removeQueue) {
                    manager.removeQueue.add(this.self);
                }
            }
        }
    }

    /**
     * Shows only the size and position that the last advance computed, so it must run after
     * advance to show the current frame.
     */
    public void applyLayout() {
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) imageView.getLayoutParams();

        params.width = scaledWidth;
        params.height = scaledHeight;
        imageView.setLayoutParams(params);

        imageView.setX(left);
        imageView.setY(top);
    }
}

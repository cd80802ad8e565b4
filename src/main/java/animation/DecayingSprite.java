package animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import app.asteroids.AsteroidManager;
import audio.SoundEffects;
import enemies.EnemyRegistry;
import game.GameState;

/**
 * This sprite shrinks as it approaches the target
 */
public class DecayingSprite extends Particle {

    public float decayFactor;

    public DecayingSprite(SpriteManager spriteManager, Bitmap bitmap, Context context) {
        super(spriteManager, bitmap, context);

        duration  = 500;
        endScale = 1.0f;
        startScale = 0.23f;
        decayFactor = 0.4f;
    }

    @Override
    public void onStart() {
        if(SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().play(context, 3);
    }

    @Override
    public void start(float startX, float startY, float destX, float destY) {
        self = this;

        //duration in ms to frame count (33 ms per frame)
        frameCount = Math.round(duration / 33f);
        frameIndex = 0;

        //velocities are: final position - start pos / frame count
        posX = startX;
        targetX = destX;
        velX = (destX - startX) / frameCount;
        posY = startY;
        targetY = destY;
        velY = (destY - startY) / frameCount;

        //scale decay is the initial - final / frame count
        scaleStep = (startScale - endScale) / frameCount;
        scale = endScale;

        //draw dimensions and position
        drawWidth = (int) (scale * bitmapWidth );
        drawHeight = (int) (scale * bitmapHeight);

        drawX = startX - 0.5f * drawWidth;
        drawY = startY - 0.5f * drawHeight;
    }

    @Override
    public void update() {
        if(frameIndex < frameCount) {
            // Velocity is fixed at start(). Target changes are ignored, and with the cursor drift
            // the final point differs from the target.
            posX += velX;
            posY += velY;
            scale += scaleStep;
            drawWidth = (int) (scale * bitmapWidth );
            drawHeight = (int) (scale * bitmapHeight);
            // The draw position is set before the drift is applied, so the drawn sprite lags the
            // drift by one frame.
            drawX = posX - 0.5f * drawWidth;
            drawY = posY - 0.5f * drawHeight;

            // Drift against the cursor offset, more strongly as the sprite shrinks
            float transformedScale = scale / decayFactor;
            posX = posX - (GameState.getInstance().cursorX / transformedScale);
            posY = posY - (GameState.getInstance().cursorY / transformedScale);

            frameIndex++;

            if(frameIndex == frameCount) {
                //Particle has reached its destination
                AsteroidManager.getInstance().tryHit(new Point((int)posX, (int)posY), drawWidth / 2, 5);
                EnemyRegistry.getInstance().tryHit(new Point((int)posX, (int)posY), drawWidth / 2, 5);
                SpriteManager.getInstance().addFinished(self);
            }
        }
    }

}

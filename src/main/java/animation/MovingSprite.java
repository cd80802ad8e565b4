package animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import app.asteroids.AsteroidManager;
import audio.SoundEffects;
import enemies.EnemyRegistry;

/** A sprite that moves from a source point to a fixed destination. Destination points may be changed as it moves. */
public class MovingSprite extends Particle {

    public MovingSprite(SpriteManager spriteManager, Bitmap bitmap, Context context) {
        super(spriteManager, bitmap, context);

        duration  = 350;
        endScale = 1.0f;
        startScale = 0.23f;
    }

    @Override
    public void onStart() {
        if(SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().play(context, 2);
    }

    @Override
    public void start(float startX, float startY, float destX, float destY) {
        self = this;

        //duration in ms to frame count (33 ms per frame)
        frameCount = Math.round(duration / 33f);
        frameIndex = 0;

        //velocities are: final position - start pos / frame count
        this.posX = startX;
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
            // Velocity is recomputed from the remaining distance over the remaining frames, so a
            // target moved by setTarget is still reached exactly on the last frame. For example,
            // 100 px left with 4 frames gives 25 px per frame.
            velX = (targetX - posX) / (frameCount - frameIndex);
            velY = (targetY - posY) / (frameCount - frameIndex);
            posX += velX;
            posY += velY;
            frameIndex++;
            scale += scaleStep;
            drawWidth = (int) (scale * bitmapWidth );
            drawHeight = (int) (scale * bitmapHeight);
            drawX = posX - 0.5f * drawWidth;
            drawY = posY - 0.5f * drawHeight;

            // Hit tests use half the drawn width as radius and run once only. frameIndex then
            // stays at frameCount, so later updates do nothing.
            if(frameIndex == frameCount) {
                //Particle has reached its destination
                AsteroidManager.getInstance().tryHit(new Point((int)posX, (int)posY), drawWidth / 2, 1);
                EnemyRegistry.getInstance().tryHit(new Point((int)posX, (int)posY), drawWidth / 2, 1);
                SpriteManager.getInstance().addFinished(self);
            }
        }
    }

    /**
     * Sets a new target destination for the particle to travel to.
     * @param destX New destination x-position
     * @param destY New destination y-position
     */
    public void setTarget(int destX, int destY) {
        // Takes effect on the next update, which steers towards the new point.
        targetX = destX;
        targetY = destY;
    }
}

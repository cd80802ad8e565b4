package animation;

import android.content.Context;
import android.graphics.Bitmap;

import audio.SoundEffects;

/**
 * A moving sprite whose target is shifted sideways, towards the half of the screen it heads to.
 */
public class BouncingSprite extends MovingSprite {

    //Horizontal shift applied to the target position
    public int offset;
    //Direction of the bounce (0: left side of the screen, 1: right side)
    public byte direction;

    public BouncingSprite(SpriteManager spriteManager, Bitmap bitmap, Context context) {
        super(spriteManager, bitmap, context);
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

        //Bounce towards the side of the screen the target is on
        direction = destX < screenWidth / 2 ? (byte) 0 : (byte) 1;
        // Shift is 1/32 of the screen width with integer division, e.g. 1080 px gives 33 px. It is
        // used only by setTarget, never on the initial targetX.
        offset = screenWidth / 32;
    }

    /**
     * Sets a new target destination for the particle to travel to.
     * @param destX New destination x-position
     * @param destY New destination y-position
     */
    @Override
    public void setTarget(int destX, int destY) {
        // Before start() runs, direction and offset are both 0, so the target is left unshifted.
        targetX = direction == 0 ? destX - offset : destX + offset;
        targetY = destY;
    }
}

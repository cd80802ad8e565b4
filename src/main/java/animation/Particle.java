/*
 * Holds the state shared by the particle types: centre position, top-left draw box, scale range,
 * per-frame velocity, frame counters and an ImageView showing the bitmap. Subclasses override
 * start, update and the lifecycle hooks, which do nothing here.
 */
package animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import display.GameDatabase;

public class Particle {
    public float drawX;
    public float drawY;
    public float posX;
    public float posY;
    public float scale;
    public float startScale;
    public float endScale;
    public float scaleStep;
    public int bitmapWidth;
    public int bitmapHeight;
    public int drawWidth;
    public int drawHeight;
    public float velX;
    public float velY;
    public float targetX;
    public float targetY;
    /**
     * Milliseconds; subclasses divide it by 33 to get a frame count.
     */
    public long duration;
    public int frameCount;
    public int frameIndex;
    /**
     * Points at this object; subclasses pass it to SpriteManager.addFinished when done.
     */
    public Particle self;
    public ImageView imageView;
    public Context context;
    public int screenWidth;
    public int screenHeight;

    public Particle(SpriteManager spriteManager, Bitmap bitmap, Context context) {
        this.context = context;
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
        // Width takes the longer screen side and height the shorter, so hit areas built from them
        // follow that orientation.
        this.screenWidth = GameDatabase.getInstance().getLongSide(context);
        this.screenHeight = GameDatabase.getInstance().getShortSide(context);
        this.self = this;
        ImageView imageView = new ImageView(context);
        this.imageView = imageView;
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        this.imageView.setImageBitmap(bitmap);
    }

    public void onStart() {}

    public void update() {
    }

    public void onReset() {}

    public void onPause() {}

    public void onResume() {}

    public void start(float startX, float startY, float endX, float endY) {
    }
}

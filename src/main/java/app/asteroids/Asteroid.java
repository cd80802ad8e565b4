/*
 * Models one asteroid that grows from a tiny dot toward the viewer, then either ends near the
 * screen center and hurts the ship, or fades away. AsteroidManager creates or reuses an instance,
 * calls reset to randomise its position and spin, calls activate to start rotation, and drives its
 * size and position each frame through update. A hit or a finished approach calls fadeOut, whose
 * end callback calls recycle to hand the asteroid to the manager's removed list. The fadingOut
 * flag is set first in fadeOut, so hit, tryHit and update never score or end the same asteroid
 * twice.
 */
package app.asteroids;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import display.GameDatabase;
import game.GameState;
import audio.SoundEffects;

import java.util.EnumSet;

public class Asteroid {

    /**
     * spawn draws a random int and uses typesByValue to turn it back into a constant; the static
     * block fills that map once from every constant.
     */
    public enum Type {
        TYPE_1(0), TYPE_2(1), TYPE_3(2);

        public static final SparseArray<Type> typesByValue = new SparseArray<>();
        static {
            for (Type type : EnumSet.allOf(Type.class)) {
                typesByValue.put(type.value, type);
            }
        }

        public int value;
        Type(int value) {
            this.value = value;
        }
    }

    // Asteroid bitmap
    public int baseWidth;
    public int baseHeight;

    // Screen dimensions
    public int screenWidth;
    public int screenHeight;
    public Rect screenRect;
    public Rect hitArea;

    // Context
    public Context context;
    public ImageView imageView;

    // Animations
    public Interpolator interpolator;
    public ObjectAnimator rotationAnimator;
    public ObjectAnimator fadeAnimator;
    public ValueAnimator colorAnimator;

    // Dimensions and positions
    public float centerX;
    public float centerY;
    public float left;
    public float top;
    public int width;
    public int height;

    public float speed;
    public float scale;
    public int rotationDuration;

    public int frame;
    public int totalFrames;

    public boolean clockwise;
    public boolean fadingOut;
    public boolean paused;

    public long rotationPlayTime, fadePlayTime;

    public Asteroid(Bitmap bitmap, Context context) {
        baseWidth = bitmap.getWidth();
        baseHeight = bitmap.getHeight();

        screenWidth = GameDatabase.getInstance().getLongSide(context);
        screenHeight = GameDatabase.getInstance().getShortSide(context);

        this.context = context;
        screenRect = new Rect(0, 0, screenWidth,screenHeight);
        // Central 60% of the screen, where an asteroid that ends its approach hits the ship; on a
        // 1920 by 1080 screen it is (384, 216, 1536, 864).
        hitArea = new Rect((int)(screenWidth * 0.2F), (int)(screenHeight * 0.2F), (int)(screenWidth * 0.8F), (int)(screenHeight * 0.8F));

        imageView = new ImageView(context);
        // The view starts at 0x0. The same 0x0 is restored when an asteroid finishes
        // fading.
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        imageView.setImageBitmap(bitmap);

        interpolator = new AccelerateInterpolator();
    }

    /**
     * Truncates the float corner and size to ints, so the rect can sit up to a pixel off the float
     * bounds that update tests against hitArea.
     */
    public Rect getBounds() {
        return new Rect((int) left, (int) top,  (int)(left + width),  (int)(top + height));
    }

    /**
     * Keeps the center fixed and scales the current size; width 100, height 100, center (200, 300)
     * and scale 0.5 give (175, 275, 225, 325).
     */
    public Rect getScaledBounds(float scale) {
        float scaledWidth = this.width * scale;
        float scaledHeight = this.height * scale;
        float scaledLeft = (this.centerX - scaledWidth * 0.5F);
        float scaledTop = (this.centerY - scaledHeight * 0.5F);
        return new Rect((int) scaledLeft, (int) scaledTop,  (int)(scaledLeft + scaledWidth),  (int)(scaledTop + scaledHeight));
    }

    /**
     * update calls this when an approach ends inside hitArea: it charges a ship hit and fades with
     * the flashing red tint.
     */
    public void destroy() {
        GameState.getInstance().reportShipHit();
        fadeOut(true);

        if(SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().play(context, 6);
    }

    public void hit(boolean playSound, int earnedPoints) {
        // Once fading has started, further hits add no points, play no sound and don't advance the
        // asteroid count.
        if (!fadingOut) {
            GameState.getInstance().pendingPoints += earnedPoints;
            fadeOut(true);

            if(playSound && SoundEffects.getInstance().enabled)
                SoundEffects.getInstance().play(context, 0);
            GameState.getInstance().asteroidsDestroyed++;
        }
    }

    /**
     * Adds the asteroid to the manager's removed list under a lock on that list, as clearRemoved
     * also locks it, then stops its animators.
     */
    public void recycle() {
        AsteroidManager manager = AsteroidManager.getInstance();
        synchronized (manager.removed) {
            manager.removed.add(this);
        }

        if(rotationAnimator != null)
            rotationAnimator.cancel();

        if(fadeAnimator != null)
            fadeAnimator.cancel();
    }

    public void reset() {
        // One approach lasts round(10000 / 33) = 303 update calls, about ten seconds if update
        // runs every 33 ms.
        totalFrames = Math.round(10000 / 33.0F);
        frame = 0;

        imageView.setAlpha(1.0F);
        imageView.clearColorFilter();
        fadingOut = false;

        // Centers are drawn from up to half a screen beyond each edge, e.g. -960 to 2880 across a
        // 1920-pixel long side, so many start off screen.
        centerX = GameDatabase.getInstance().randomInt((int)(-screenWidth *0.5F), (int)(screenWidth * 1.5F));
        centerY = GameDatabase.getInstance().randomInt((int)(-screenHeight *0.5F), (int)(screenHeight * 1.5F));

        rotationDuration = GameDatabase.getInstance().randomInt(2000, 16000);
        clockwise = GameDatabase.getInstance().randomInt(1, 2) == 1;
        // Starting size factor, equal to the 0.01 floor of update's speed curve; a 154-pixel-wide
        // bitmap starts 1 pixel wide.
        speed = 0.01F;

        width = (int) (baseWidth * speed);
        height = (int) (baseHeight * speed);
        left = centerX - (width * 0.5F);
        top = centerY - (height * 0.5F);
    }

    public void fadeOut(boolean paintRed) {
        // Set before any animation starts, so tryHit, hit and update skip this asteroid from now
        // on.
        fadingOut = true;
        fadeAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1.0F, 0.0F);
        fadeAnimator.setDuration(500);
        fadeAnimator.setInterpolator(null);
        fadeAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // While paused the asteroid is neither recycled nor collapsed, but spin and tint
                // still stop; this relies on activate having created rotationAnimator.
                if (!paused) {
                    recycle();

                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    imageView.setLayoutParams(params);
                }

                rotationAnimator.cancel();

                if (colorAnimator != null)
                    colorAnimator.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        colorAnimator = new ValueAnimator();
        colorAnimator.setIntValues(Color.parseColor("#fdba31"), Color.RED);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // MULTIPLY tints the bitmap toward the animated color and keeps its shading.
                imageView.setColorFilter((int) valueAnimator.getAnimatedValue(), PorterDuff.Mode.MULTIPLY);
            }
        });
        // Ten reversing repeats of 50 ms give 11 passes, about 550 ms of flashing between the two
        // colors.
        colorAnimator.setRepeatCount(10);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimator.setDuration(50);

        ((Activity) context).runOnUiThread(new Runnable() {
            // Starting is posted to the Activity's UI thread so fadeOut can be called from any
            // thread; the cast requires context to be an Activity.
            public void run() {
                fadeAnimator.start();

                if (paintRed)
                    colorAnimator.start();
            }
        });
    }
}

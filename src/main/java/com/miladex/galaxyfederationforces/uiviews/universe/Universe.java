package com.miladex.galaxyfederationforces.uiviews.universe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import fleet.EnemyShip;

/**
 * The animated star field behind the menus, cinematics and the game. Mode 0 is the normal field
 * of dots; mode 1 is the speed-of-light field, where stars are drawn as streaks. setSpeed starts
 * the stars moving (pixels per frame scale, nearer stars faster), pause stops them, and scroll
 * moves the whole field against the player's steering, as the asteroids move.
 */
public class Universe extends View {
    public static final int STAR_COUNT = 150;
    public static final long FRAME_MS = 16;

    public int mode;
    public float speedX, speedY;
    public boolean moving;
    /** Offset of the whole field, moved by scroll() (possibly from the game loop's thread). */
    public volatile int offsetX, offsetY;
    /** Enemy ships shown in the field. */
    public final ArrayList<EnemyShip> enemyShips = new ArrayList<>();

    public final float[] starX = new float[STAR_COUNT];
    public final float[] starY = new float[STAR_COUNT];
    /** Depth of each star, 0.2 (far, slow, dim) to 1 (near, fast, bright). */
    public final float[] starDepth = new float[STAR_COUNT];

    private final Random random = new Random();
    private final Paint paint = new Paint();

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            step();
            invalidate();
            if (moving) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public Universe(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        setBackgroundColor(Color.BLACK);
    }

    /** Sets the look of the field (0 stars, 1 speed-of-light streaks) and scatters new stars. */
    public void setMode(int mode) {
        this.mode = mode;
        reset();
    }

    /** Scatters the stars anew over the view. */
    public void reset() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        for (int i = 0; i < STAR_COUNT; i++) {
            starX[i] = random.nextFloat() * width;
            starY[i] = random.nextFloat() * height;
            starDepth[i] = 0.2f + 0.8f * random.nextFloat();
        }
        invalidate();
    }

    /** Moves the stars by (speedX, speedY) per frame, scaled by depth; zero speed stops them. */
    public void setSpeed(float speedX, float speedY) {
        this.speedX = speedX;
        this.speedY = speedY;
        removeCallbacks(frame);
        moving = speedX != 0 || speedY != 0;
        if (moving) {
            postDelayed(frame, FRAME_MS);
        }
    }

    /** Stops the stars where they are. */
    public void pause() {
        moving = false;
        removeCallbacks(frame);
    }

    /** Moves the whole field by (-dx, -dy) px times each star's depth; drawn on the next frame. */
    public void scroll(int dx, int dy) {
        offsetX -= dx;
        offsetY -= dy;
    }

    /** One frame: every star moves by the speed times its depth and wraps round the edges. */
    public void step() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        for (int i = 0; i < STAR_COUNT; i++) {
            starX[i] = wrap(starX[i] + speedX * starDepth[i] * 10, width);
            starY[i] = wrap(starY[i] + speedY * starDepth[i] * 10, height);
        }
    }

    private static float wrap(float value, int size) {
        value %= size;
        return value < 0 ? value + size : value;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.max(getHeight(), 1) / 400f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float x = wrap(starX[i] + offsetX * starDepth[i], Math.max(getWidth(), 1));
            float y = wrap(starY[i] + offsetY * starDepth[i], Math.max(getHeight(), 1));
            paint.setAlpha((int) (255 * starDepth[i]));
            if (mode == 1) {
                // Streaks along the direction of travel.
                paint.setStrokeWidth(size * starDepth[i]);
                canvas.drawLine(x, y, x + getWidth() * 0.1f * starDepth[i], y, paint);
            } else {
                canvas.drawCircle(x, y, size * starDepth[i], paint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}

package com.miladex.galaxyfederationforces.uiviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On-screen steering stick. The handle follows the finger within the view's circle; its offset from
 * the centre is reported as pan (x) and tilt (y), each within plus or minus movementRange. While
 * disabled the stick reports nothing.
 */
public class Joystick extends View {

    public interface JoystickMovedListener {
        void onMoved(int pan, int tilt);

        void onReleased();
    }

    public boolean disabled;
    public float movementRange = 10;
    public int innerPadding;
    public JoystickMovedListener listener;
    public float handleX;
    public float handleY;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Joystick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovementRange(float movementRange) {
        this.movementRange = movementRange;
    }

    public void setInnerPadding(int innerPadding) {
        this.innerPadding = innerPadding;
    }

    public void setOnJostickMovedListener(JoystickMovedListener listener) {
        this.listener = listener;
    }

    /**
     * Radius the handle's centre may travel: half the smaller side less the inner padding.
     */
    public float radius() {
        return Math.max(1, Math.min(getWidth(), getHeight()) / 2f - innerPadding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disabled) return true;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                float distance = (float) Math.hypot(dx, dy);
                float radius = radius();

                // The handle stops at the edge of the circle.
                if (distance > radius) {
                    dx = dx * radius / distance;
                    dy = dy * radius / distance;
                }

                handleX = dx;
                handleY = dy;

                if (listener != null) {
                    listener.onMoved((int) (dx / radius * movementRange), (int) (dy / radius * movementRange));
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleX = 0;
                handleY = 0;

                if (listener != null) {
                    listener.onReleased();
                }
                break;
        }

        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.argb(60, 255, 255, 255));
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        paint.setColor(Color.argb(140, 255, 255, 255));
        canvas.drawCircle(cx + handleX, cy + handleY, Math.max(1, innerPadding), paint);
    }
}

/*
 * Fires at the crosshair while shootMode is 1. A press starts aiming at the crosshair's
 * coordinates, not at the touch point, and lifting the finger ends the aim. Presses are
 * rate-limited through lastFireTime, a field on the activity that this listener both reads and
 * updates.
 */
package activities.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.miladex.galaxyfederationforces.activities.GameActivity;
import game.GameState;
import ship.Spaceship;

public class CrossHairFireTouchListener implements View.OnTouchListener {

    public final GameActivity activity;

    public CrossHairFireTouchListener(GameActivity activity) {
        this.activity = activity;
    }

    // Fire when the crosshair is pressed
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (GameState.getInstance().session.spaceship.shootMode == 1) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    long currentTime = System.currentTimeMillis();
                    // A press within FIRE_INTERVAL_MS of the last accepted one is ignored. lastFireTime
                    // only moves on accepted presses.
                    if (currentTime - activity.lastFireTime > Spaceship.FIRE_INTERVAL_MS) {
                        // Reads the clock again instead of reusing currentTime, so the stored time
                        // is at least as late as the one just compared.
                        activity.lastFireTime = System.currentTimeMillis();
                        GameState.getInstance().session.spaceship.beginAim(activity.crosshair.getCrossHairX(), activity.crosshair.getCrossHairY());
                    }
                    break;

                // endAim is called on every release, even when the interval check rejected the
                // matching press.
                case MotionEvent.ACTION_UP:
                    GameState.getInstance().session.spaceship.endAim();
                    break;
            }
        }
        return true;
    }
}

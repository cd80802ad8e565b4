/*
 * Passes touches to the player's ship only while shootMode is 0. A press starts aiming at the
 * touch point, lifting the finger ends the aim, and dragging moves the current aim target to
 * follow the finger. All state is on the ship, reached through the GameState singleton, and the
 * constructor keeps nothing from the activity.
 */
package activities.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.miladex.galaxyfederationforces.activities.GameActivity;
import ship.AimTarget;
import ship.Spaceship;
import game.GameState;

public class AimTouchListener implements View.OnTouchListener {

    public AimTouchListener(GameActivity activity) {}

    // Begin and end aiming with touch screen (if the shoot mode is on touch screen)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (GameState.getInstance().session.spaceship.shootMode == 0) {

            // Masking with ACTION_MASK removes the pointer index bits, so secondary-pointer
            // actions such as ACTION_POINTER_DOWN match no case and are ignored.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    GameState.getInstance().session.spaceship.beginAim(event.getX(), event.getY());
                    break;

                case MotionEvent.ACTION_UP:
                    GameState.getInstance().session.spaceship.endAim();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Move the aim target with the finger
                    Spaceship spaceship = GameState.getInstance().session.spaceship;
                    float x = event.getX();
                    float y = event.getY();
                    AimTarget aimTarget = spaceship.aimTarget;
                    // When aimTarget is null, the move is dropped and nothing else changes.
                    if (aimTarget != null) {
                        aimTarget.x = x;
                        aimTarget.y = y;
                    }
                    break;
            }
        }
        // Returns true in every mode, so the view consumes each touch and goes on receiving the
        // rest of the gesture.
        return true;
    }
}

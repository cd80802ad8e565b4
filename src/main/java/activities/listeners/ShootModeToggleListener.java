/*
 * Switches the ship between the two shoot modes read by the touch listeners: 0 aims by touching
 * the screen, and 1 fires from a button at the crosshair. It shows or hides the fire button and
 * crosshair to match, and shows a status message at 0.7 opacity. It then replaces the message
 * handler's pending work with one message delayed by 2000 ms, and plays a sound when effects are
 * enabled.
 */
package activities.listeners;

import android.view.View;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.GameActivity;
import game.GameState;
import audio.SoundEffects;

public class ShootModeToggleListener implements View.OnClickListener {

    public final GameActivity activity;

    public ShootModeToggleListener(GameActivity activity) {
        this.activity = activity;
    }

    // Toggle the shoot mode
    @Override
    public void onClick(View v) {

        // Shoot mode
        GameState.getInstance().session.spaceship.shootMode = (byte) ((GameState.getInstance().session.spaceship.shootMode == 0) ? 1 : 0);

        // Hide or show fire button and crosshair according to the current shoot mode
        if (GameState.getInstance().session.spaceship.shootMode == 1) {
            activity.messageTypeWriter.setText(R.string.shoot_mode_button_selected);
            activity.shootImageView.setVisibility(View.VISIBLE);
            // Weapon 3 keeps the crosshair hidden even in button mode.
            if (GameState.getInstance().session.spaceship.weapon != 3)
                activity.crosshair.setVisibility(View.VISIBLE);
        } else {
            activity.messageTypeWriter.setText(R.string.shoot_mode_touch_screen_selected);
            activity.shootImageView.setVisibility(View.INVISIBLE);
            activity.crosshair.setVisibility(View.INVISIBLE);
        }

        // Make sure it is more visible
        activity.messageTypeWriterAnimator.cancel();
        activity.messageTypeWriter.setAlpha(0.7f);
        // Pending messages are cleared first, so only the newest delayed message remains and each
        // click restarts the 2000 ms wait.
        activity.messageTypeWriterHandler.removeCallbacksAndMessages(null);
        activity.messageTypeWriterHandler.sendEmptyMessageDelayed(0, 2000);

        // Sound fx
        if (SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().play(activity, 10);
    }
}

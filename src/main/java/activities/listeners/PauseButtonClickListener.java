/*
 * Handles taps on the pause button by handing them to the game activity, gated on the running flag
 * of the shared GameState singleton.
 */
package activities.listeners;

import android.view.View;

import com.miladex.galaxyfederationforces.activities.GameActivity;
import game.GameState;

public class PauseButtonClickListener implements View.OnClickListener {

    /**
     * The game screen whose pause dialog this listener opens.
     */
    public final GameActivity activity;

    public PauseButtonClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the pause dialog only while the game runs.
        if (GameState.getInstance().running)
            activity.showPauseDialog();
    }
}

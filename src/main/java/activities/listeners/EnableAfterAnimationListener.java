/*
 * Runs when an animation ends and acts only while GameState reports the game as running. It
 * restores full shields on every enemy at once, then lets the activity's missionStartHandler
 * resume play three seconds later. The shields are therefore already set before the delayed task
 * runs.
 */
package activities.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.miladex.galaxyfederationforces.activities.GameActivity;
import fleet.EnemyShip;
import game.GameState;

public class EnableAfterAnimationListener extends AnimatorListenerAdapter {

    public final GameActivity activity;

    public EnableAfterAnimationListener(GameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);

        // Activate game again
        if (GameState.getInstance().running) {

            // Play resumes 3000 ms after the animation ends: joystick on, fire button on, then
            // the mission starts.
            activity.missionStartHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The joystick and fire button are re-enabled before startMission is called,
                    // so input is live when the mission begins.
                    activity.joystick.disabled = false;
                    activity.shootImageView.setEnabled(true);
                    activity.startMission();
                }
            }, 3000);

            // Enemies now have full shield
            for (EnemyShip enemyShip : activity.universe.enemyShips) {
                enemyShip.shieldEnabled = true;
                enemyShip.shieldLevel = 100;
            }
        }
    }
}

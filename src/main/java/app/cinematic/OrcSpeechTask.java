package app.cinematic;

import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

import game.GameState;

/**
 * Types the orc's line that step 3 of cinematic 6 holds in currentText, once the robot-to-orc
 * crossfade has had time to finish.
 */
public class OrcSpeechTask implements Runnable {
    public final ScreenCinematicActivity activity;

    public OrcSpeechTask(ScreenCinematicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.typeWriter.animateText(activity.currentText);
        // Under the pause dialog the typing waits; resumeTyping continues it.
        activity.typeWriter.skipAnimation = !GameState.getInstance().running;
    }
}

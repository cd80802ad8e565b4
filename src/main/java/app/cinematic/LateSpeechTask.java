package app.cinematic;

import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

import game.GameState;

/**
 * Types the line that step 10 of cinematic 6 ("yes") holds in currentText, once the
 * orc-to-robot crossfade has had time to finish.
 */
public class LateSpeechTask implements Runnable {
    public final ScreenCinematicActivity activity;

    public LateSpeechTask(ScreenCinematicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.typeWriter.animateText(activity.currentText);
        // Under the pause dialog the typing waits; resumeTyping continues it.
        activity.typeWriter.skipAnimation = !GameState.getInstance().paused;
    }
}

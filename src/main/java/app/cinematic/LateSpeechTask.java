package app.cinematic;

import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

/**
 * Types the line that step 10 of cinematic 6 ("yes") holds in currentText, once the
 * orc-to-robot crossfade has had time to finish: the same work as OrcSpeechTask.
 */
public class LateSpeechTask extends OrcSpeechTask {

    public LateSpeechTask(ScreenCinematicActivity activity) {
        super(activity);
    }
}

/*
 * Applies the music checkbox. The choice is written to the "music" preference and committed, then
 * copied into MusicPlayer.enabled. Turning music on resumes a player that is already prepared, or
 * otherwise starts the starflake track. Turning it off pauses a prepared player and rewinds it.
 */
package activities.listeners;

import android.widget.CompoundButton;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.MainMenuActivity;
import display.PrefsHolder;
import audio.MusicPlayer;

public class MusicCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MainMenuActivity activity;

    public MusicCheckListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            PrefsHolder.getInstance().editor.putBoolean("music", true);
            PrefsHolder.getInstance().editor.commit();

            MusicPlayer.getInstance().enabled = true;
            // Resuming a prepared player keeps the track that was loaded. play is used only when
            // nothing is prepared.
            if (MusicPlayer.getInstance().prepared)
                MusicPlayer.getInstance().resume();
            else
                MusicPlayer.getInstance().play(activity, R.raw.starflake, 0);
        } else {
            PrefsHolder.getInstance().editor.putBoolean("music", false);
            PrefsHolder.getInstance().editor.commit();

            MusicPlayer.getInstance().enabled = false;

            // Pause music
            if (MusicPlayer.getInstance().mediaPlayer != null && MusicPlayer.getInstance().prepared) {
                MusicPlayer.getInstance().mediaPlayer.pause();
                // seekTo(0) leaves the paused player at the start of its track.
                MusicPlayer.getInstance().mediaPlayer.seekTo(0);
            }
        }
    }
}

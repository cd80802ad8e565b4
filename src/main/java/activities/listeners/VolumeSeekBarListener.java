/*
 * Stores the volume slider's position only when the user releases it, then has both sound effects
 * and music apply the new level.
 */
package activities.listeners;

import android.widget.SeekBar;

import com.miladex.galaxyfederationforces.activities.MainMenuActivity;
import display.PrefsHolder;
import audio.MusicPlayer;
import audio.SoundEffects;

public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public VolumeSeekBarListener(MainMenuActivity activity) {}

    /**
     * Intermediate progress changes are ignored, so a new volume is heard only once the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Save changes in preferences
        PrefsHolder.getInstance().editor.putInt("volume", seekBar.getProgress());
        PrefsHolder.getInstance().editor.commit();

        // Adjust all sounds
        SoundEffects.getInstance().applyVolume();
        MusicPlayer.getInstance().applyVolume();
    }
}

/*
 * Saves the sound effects checkbox to the "soundeffects" preference with an immediate commit. It
 * also copies the value into SoundEffects.enabled, which other listeners check before playing any
 * effect.
 */
package activities.listeners;

import android.widget.CompoundButton;

import com.miladex.galaxyfederationforces.activities.MainMenuActivity;
import display.PrefsHolder;
import audio.SoundEffects;

public class SoundEffectsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public SoundEffectsCheckListener(MainMenuActivity activity) {}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Update preferences
        if (isChecked) {
            PrefsHolder.getInstance().editor.putBoolean("soundeffects", true);
            PrefsHolder.getInstance().editor.commit();
        } else {
            PrefsHolder.getInstance().editor.putBoolean("soundeffects", false);
            PrefsHolder.getInstance().editor.commit();
        }

        // The in-memory flag is set to the same value as the stored one in both branches.
        SoundEffects.getInstance().enabled = isChecked;
    }
}

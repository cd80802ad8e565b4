/*
 * Plays the track chosen in an AdapterView. Positions 0 to 9 map to ten raw track resources, each
 * played with a third argument of 0. Nothing plays while MusicPlayer.enabled is false, and
 * positions outside 0 to 9 are ignored. The selection is not written to preferences here.
 */
package activities.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.MainMenuActivity;
import audio.MusicPlayer;

public class MusicTrackSelectListener implements AdapterView.OnItemSelectedListener {

    public final MainMenuActivity activity;

    public MusicTrackSelectListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each position picks one track. For example, the fifth entry, position 4, plays
        // R.raw.assembly when music is enabled.
        switch (position) {

            // Position 0 plays starflake, the same track MusicCheckListener starts when music is
            // switched on with no prepared player.
            case 0:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.starflake, 0);
                break;
            case 1:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.flyingaces, 0);
                break;
            case 2:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.creepalong, 0);
                break;
            case 3:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.tenclass, 0);
                break;
            case 4:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.assembly, 0);
                break;
            case 5:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.mechaselect, 0);
                break;
            case 6:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.novel, 0);
                break;
            case 7:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.clubfight, 0);
                break;
            case 8:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.glassview, 0);
                break;
            case 9:
                if (MusicPlayer.getInstance().enabled)
                    MusicPlayer.getInstance().play(activity, R.raw.darkening, 0);
                break;
        }
    }

    /**
     * A cleared selection leaves the current track playing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

/*
 * Checks that the menu's settings controls show the saved preferences, write changes back and
 * apply them at once to the SoundEffects and MusicPlayer singletons, and that pausing and resuming
 * stops and restarts both the music and the star field. setUpLikeSplash prepares those singletons
 * before any activity exists; several tests then edit preferences before start builds the menu.
 * Time passes only through idle, which advances the main looper's clock.
 */
package com.miladex.galaxyfederationforces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.campaign.ui.CampaignTestSupport;
import audio.MusicPlayer;
import audio.SoundEffects;
import display.PrefsHolder;

/** Main menu settings: volume, sound effects, music, song, and what a resume shows and plays. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuSettingsTest {
    private ActivityController<MainMenuActivity> controller;
    private MainMenuActivity activity;

    /** The setup SplashActivity does before it hands over to the main menu. */
    static void setUpLikeSplash() {
        // MainMenuPanelsTest calls this as well, so changes here affect both test classes.
        CampaignTestSupport.setUpLikeSplash();
        Application app = RuntimeEnvironment.getApplication();
        PrefsHolder prefsHolder = PrefsHolder.getInstance();
        SoundEffects soundEffects = SoundEffects.getInstance();
        // Loads the button sound into slot 10, the slot that SoundEffects.play(activity, 10) in
        // the volume test plays back.
        soundEffects.soundIds[10] = soundEffects.soundPool.load(app, R.raw.button, 0);
        // Both flags default to true when the preference is absent, and applySettings runs only
        // after each flag is set.
        soundEffects.enabled = prefsHolder.prefs.getBoolean("soundeffects", true);
        soundEffects.applySettings();
        MusicPlayer musicPlayer = MusicPlayer.getInstance();
        musicPlayer.enabled = prefsHolder.prefs.getBoolean("music", true);
        musicPlayer.applySettings();
    }

    @Before
    public void setUp() {
        setUpLikeSplash();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        activity = controller.get();
        // 100 ms of looper time lets the work the menu posts on start, such as starting the menu
        // track, run before the checks.
        idle(100);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds the data source from the same android.resource URI form (package name and raw id) as
     * the one the media player records, so assertEquals can compare them.
     */
    private static DataSource track(int rawId) {
        Context context = RuntimeEnvironment.getApplication();
        return DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId));
    }

    private static ShadowMediaPlayer player() {
        return shadowOf(MusicPlayer.getInstance().mediaPlayer);
    }

    @Test
    public void resumeShowsSavedSettingsAndPlaysTheMenuTrack() {
        // Saved before start, so the menu shows these values: box unchecked and seek bar at 30.
        PrefsHolder.getInstance().editor.putBoolean("soundeffects", false).putInt("volume", 30).commit();
        start();
        assertFalse(((CheckBox) activity.findViewById(R.id.soundEffectsCheckBox)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.musicCheckBox)).isChecked());
        assertEquals(30, ((SeekBar) activity.findViewById(R.id.volumeSeekBar)).getProgress());
        assertEquals(track(R.raw.starflake), player().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
    }

    @Test
    public void musicOffKeepsTheMenuSilent() {
        PrefsHolder.getInstance().editor.putBoolean("music", false).commit();
        // setUp already read the music flag from preferences before this commit, so the
        // singleton's flag is switched off by hand too.
        MusicPlayer.getInstance().enabled = false;
        start();
        assertFalse(((CheckBox) activity.findViewById(R.id.musicCheckBox)).isChecked());
        assertFalse(MusicPlayer.getInstance().mediaPlayer.isPlaying());
    }

    @Test
    public void volumeReleaseSavesAndAppliesTheVolume() {
        start();
        SeekBar seekBar = activity.findViewById(R.id.volumeSeekBar);
        // setProgress alone does not save; the release callback is called directly. Progress 40
        // then becomes 40 in preferences and a volume of 0.4 on the player and the sound pool.
        seekBar.setProgress(40);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(40, PrefsHolder.getInstance().prefs.getInt("volume", 100));
        assertEquals(0.4f, player().getLeftVolume(), 0.001f);
        // Plays slot 10 so the sound pool records a playback whose volume can be checked.
        SoundEffects.getInstance().play(activity, 10);
        assertEquals(0.4f, shadowOf(SoundEffects.getInstance().soundPool).getResourcePlaybacks(R.raw.button).get(0).leftVolume, 0.001f);
    }

    @Test
    public void soundEffectsBoxSavesAndSwitchesTheEffects() {
        start();
        CheckBox box = activity.findViewById(R.id.soundEffectsCheckBox);
        box.performClick();
        assertFalse(PrefsHolder.getInstance().prefs.getBoolean("soundeffects", true));
        assertFalse(SoundEffects.getInstance().enabled);
        box.performClick();
        assertTrue(PrefsHolder.getInstance().prefs.getBoolean("soundeffects", false));
        assertTrue(SoundEffects.getInstance().enabled);
    }

    @Test
    public void musicBoxPausesAndRewindsThenResumes() {
        start();
        // Five seconds of play move the position off 0, so the rewind to 0 below is observable.
        idle(5000);
        CheckBox box = activity.findViewById(R.id.musicCheckBox);
        box.performClick();
        idle(10);
        assertFalse(PrefsHolder.getInstance().prefs.getBoolean("music", true));
        assertFalse(MusicPlayer.getInstance().enabled);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        assertEquals(0, player().getCurrentPositionRaw());

        // Checking the box again must restart the same player without preparing a new track.
        box.performClick();
        assertTrue(PrefsHolder.getInstance().prefs.getBoolean("music", false));
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
    }

    @Test
    public void musicBoxStartsTheMenuTrackWhenNothingWasPrepared() {
        // With music off from the start nothing was prepared, so checking the box must load and
        // start the menu track itself.
        PrefsHolder.getInstance().editor.putBoolean("music", false).commit();
        MusicPlayer.getInstance().enabled = false;
        start();
        ((CheckBox) activity.findViewById(R.id.musicCheckBox)).performClick();
        idle(100);
        assertEquals(track(R.raw.starflake), player().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
    }

    @Test
    public void songSpinnerPlaysTheTenTracksInOrder() {
        // Tracks in the spinner's order; index i must play tracks[i].
        int[] tracks = {R.raw.starflake, R.raw.flyingaces, R.raw.creepalong, R.raw.tenclass, R.raw.assembly,
                R.raw.mechaselect, R.raw.novel, R.raw.clubfight, R.raw.glassview, R.raw.darkening};
        start();
        Spinner spinner = activity.findViewById(R.id.songSpinner);
        assertEquals(10, spinner.getCount());
        // The loop runs from the last entry down. A Spinner does not report a selection equal to
        // the current one, so starting at index 9 makes every step a real change.
        for (int i = tracks.length - 1; i >= 0; i--) {
            spinner.setSelection(i);
            idle(100);
            assertEquals(track(tracks[i]), player().getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        }
    }

    @Test
    public void starFieldMovesWhileShownAndStopsWhileHidden() {
        start();
        Universe universe = activity.findViewById(R.id.universe);
        // The first star's x is sampled before and after 200 ms of looper time to show movement.
        float x = universe.starX[0];
        idle(200);
        assertNotEquals(x, universe.starX[0], 0.0001f);

        // Pausing must freeze the stars and pause the music; resume must set the stars moving
        // again.
        controller.pause();
        x = universe.starX[0];
        idle(200);
        assertEquals(x, universe.starX[0], 0.0001f);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());

        controller.resume();
        idle(200);
        assertNotEquals(x, universe.starX[0], 0.0001f);
    }
}

/*
 * Checks how DepartToMissionActivity hands over after its next button is pressed. With gameType 1
 * and the sector from startSession, it starts ScreenCinematicActivity with cinematic_type 6, keeps
 * the music playing, and finishes. With the sector type set to 2, it starts GameActivity, but it
 * holds back while paused and goes on once resumed. startWithMusic starts a track before the
 * activity is built, so there is playing music for the hand-over to keep.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import audio.MusicPlayer;

import game.GameState;

/**
 * Departure before the last campaign stage (the final enemy, mission type 6) hands over to
 * cinematic 6 with the music kept; paused during the fade, it waits until resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartToMissionTest {
    /** As after the ship selection or a mission's cinematic: a session and its music playing. */
    private static void startWithMusic() {
        CinematicTestSupport.setUpLikeSplash();
        CinematicTestSupport.startSession();
        MusicPlayer.getInstance().play(RuntimeEnvironment.getApplication(), R.raw.assembly, 0);
        // Lets the player start before the activity is built.
        CinematicTestSupport.idle(10);
    }

    @Test
    public void lastStageGoesToCinematicSix() {
        startWithMusic();
        // Together with startSession's sector of type 6, this selects the hand-over to cinematic
        // 6.
        GameState.getInstance().gameType = 1;
        DepartToMissionActivity depart = Robolectric.buildActivity(DepartToMissionActivity.class).setup().get();
        depart.findViewById(R.id.nextButton).performClick();
        // 5100 ms is long enough for the departure to finish and start the next activity.
        CinematicTestSupport.idle(5100);
        Intent intent = shadowOf(depart).getNextStartedActivity();
        assertEquals(ScreenCinematicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("cinematic_type", -1));
        assertTrue(depart.keepMusicPlaying);
        assertTrue(depart.dialogShown);
        assertTrue(depart.isFinishing());
    }

    @Test
    public void pausedDepartureWaitsForResume() {
        startWithMusic();
        // Sector type 2 makes the departure lead to GameActivity instead of a cinematic.
        GameState.getInstance().session.primaryRoute.currentSector.type = 2;
        DepartToMissionActivity depart = Robolectric.buildActivity(DepartToMissionActivity.class).setup().get();
        depart.findViewById(R.id.nextButton).performClick();
        // Pausing 2000 ms in falls mid-departure; another 5000 ms would pass the full 5100 ms, yet
        // nothing may start.
        CinematicTestSupport.idle(2000);
        depart.findViewById(R.id.pauseImageView).performClick();
        CinematicTestSupport.idle(5000);
        assertNull(shadowOf(depart).getNextStartedActivity());

        // Resuming lets the rest of the departure run, and 3100 ms more then reaches GameActivity.
        depart.resume();
        CinematicTestSupport.idle(3100);
        assertEquals(GameActivity.class.getName(),
                shadowOf(depart).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Plays ScreenCinematicActivity for each cinematic type from 0 to 8 and checks which activity each
 * one starts when it finishes, or that it starts none. It also exercises the pause menu: the fade
 * freezes, the running flag drops, typing resumes at its normal pace, and Exit closes the screen.
 * setUp prepares the app like the splash and starts a session before each test, so GameState is
 * ready. The helpers idle, pauseDialog, choose and started come from CinematicTestSupport.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import static com.miladex.galaxyfederationforces.activities.cinematics.CinematicTestSupport.choose;
import static com.miladex.galaxyfederationforces.activities.cinematics.CinematicTestSupport.idle;
import static com.miladex.galaxyfederationforces.activities.cinematics.CinematicTestSupport.pauseDialog;
import static com.miladex.galaxyfederationforces.activities.cinematics.CinematicTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.CampaignActivity;
import com.miladex.galaxyfederationforces.activities.GameActivity;
import com.miladex.galaxyfederationforces.activities.SpaceshipSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import game.GameState;

/** The story screens: each cinematic type from its first step to its hand-over, and the pause menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCinematicTest {
    @Before
    public void setUp() {
        CinematicTestSupport.setUpLikeSplash();
        CinematicTestSupport.startSession();
    }

    /**
     * Each call builds a fresh activity through setup(), so it is created, started and resumed,
     * and carries the type as the "cinematic_type" int extra.
     */
    private static ActivityController<ScreenCinematicActivity> start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenCinematicActivity.class);
        intent.putExtra("cinematic_type", type);
        return Robolectric.buildActivity(ScreenCinematicActivity.class, intent).setup();
    }

    /** Presses on (answering type 6's question with yes or no) until the screen finishes; returns what it started. */
    private static String playThrough(int type, boolean answerYes) {
        ActivityController<ScreenCinematicActivity> controller = start(type);
        ScreenCinematicActivity screen = controller.get();
        // The 40-press cap ends the loop even if a screen never finishes. The assertion after the
        // loop then fails with the type in its message.
        for (int presses = 0; !screen.isFinishing() && presses < 40; presses++) {
            // A visible yes button means type 6's question is on screen. Every other step is
            // advanced with accept.
            if (screen.yesButton.getVisibility() == View.VISIBLE) {
                (answerYes ? screen.yesButton : screen.noButton).performClick();
            } else {
                screen.acceptButton.performClick();
            }
            // Each press is followed by 1500 ms of looper time so the next step can run. The pause
            // dialog must stay absent the whole way through.
            idle(1500);
            assertNull("no pause menu while playing", pauseDialog());
        }
        assertTrue("type " + type + " hands over", screen.isFinishing());
        // Tearing the finishing screen down through pause, stop and destroy checks that leaving
        // does not pop up the pause menu.
        controller.pause().stop().destroy();
        assertNull("no pause menu on leaving", pauseDialog());
        return started(screen);
    }

    @Test
    public void eachTypeRunsToItsHandOver() {
        assertEquals(SpaceshipSelectActivity.class.getName(), playThrough(0, false));
        assertEquals(CampaignActivity.class.getName(), playThrough(1, false));
        // The story screens after the first three bosses return to the screen below.
        assertNull(playThrough(2, false));
        assertNull(playThrough(3, false));
        assertNull(playThrough(4, false));
        assertEquals(DepartToMissionActivity.class.getName(), playThrough(5, false));
        // Type 6 is played twice. Yes leads to BadEndingActivity and sets choseYes to true, and no
        // leads to GameActivity and sets it back to false. This shows the flag is overwritten on
        // each answer.
        assertEquals(BadEndingActivity.class.getName(), playThrough(6, true));
        assertTrue(GameState.getInstance().choseYes);
        assertEquals(GameActivity.class.getName(), playThrough(6, false));
        assertFalse(GameState.getInstance().choseYes);
        assertEquals(FinalWeaponActivity.class.getName(), playThrough(7, false));
        assertEquals(BackToEarthActivity.class.getName(), playThrough(8, false));
    }

    @Test
    public void pauseHoldsEverythingAndContinueResumes() {
        ActivityController<ScreenCinematicActivity> controller = start(0);
        ScreenCinematicActivity screen = controller.get();
        // At 1000 ms the logo is mid-fade, so its alpha is strictly between 0 and 1. This partial
        // value is what the pause must hold.
        idle(1000);
        float logoAlpha = screen.logoImageView.getAlpha();
        assertTrue(logoAlpha > 0f && logoAlpha < 1f);

        screen.pauseImageView.performClick();
        assertTrue(pauseDialog().isShowing());
        assertFalse(GameState.getInstance().running);
        // Three seconds while paused must leave the alpha unchanged to within 0.001.
        idle(3000);
        assertEquals(logoAlpha, screen.logoImageView.getAlpha(), 0.001f);

        choose(AlertDialog.BUTTON_POSITIVE);
        assertTrue(GameState.getInstance().running);
        // After Continue, 1100 ms of looper time lets the fade reach full opacity.
        idle(1100);
        assertEquals(1f, screen.logoImageView.getAlpha(), 0.001f);

        // A press while a line types shows it whole; pausing and continuing keeps it whole.
        screen.acceptButton.performClick();
        idle(100);
        // Continuing at once after a pause types on at one character per 30 ms.
        screen.onBackPressed();
        screen.resume();
        int typed = screen.typeWriter.getText().length();
        idle(300);
        // At one character per 30 ms, 300 ms gives about 10 characters. The bound of 11 allows one
        // extra for timing, and a faster catch-up would exceed it.
        assertTrue(screen.typeWriter.getText().length() - typed <= 11);
        screen.acceptButton.performClick();
        String line = screen.getString(R.string.screen_cinematic_intro_1);
        assertEquals(line, screen.typeWriter.getText().toString());
        // Pausing and continuing on a fully shown line, then idling 2000 ms, must not retype or
        // change it.
        screen.onBackPressed();
        choose(AlertDialog.BUTTON_POSITIVE);
        idle(2000);
        assertEquals(line, screen.typeWriter.getText().toString());

        // Leaving the app pauses too; Exit closes the screen.
        controller.pause();
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
    }
}

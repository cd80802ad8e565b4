/*
 * Walks the arcade start path on Robolectric: the main menu's Arcade button, the mode dialog,
 * SpaceshipSelectActivity, Next, DepartToMissionActivity and finally GameActivity. Each started
 * activity is built from the Intent the previous one recorded, so every step also checks which
 * class was started. Session fields set on the way (difficulty, game type, sector, chosen ship)
 * are read from GameState. A second test checks that Cancel on the ship screen finishes it without
 * starting anything.
 */
package com.miladex.galaxyfederationforces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.cinematics.DepartToMissionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import game.GameState;
import ship.Spaceship;

/**
 * Arcade: main menu, Arcade, a difficulty, one of the four ships, Next, the departure, and the game
 * screen is started; Cancel on the ship screen goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ArcadeStartTest {
    /**
     * Index i in both arrays belongs to ship type i, as the check on selectedSpaceship.type
     * confirms.
     */
    private static final int[] SHIP_BUTTONS = {R.id.spaceshipButton1, R.id.spaceshipButton2,
            R.id.spaceshipButton3, R.id.spaceshipButton4};
    private static final int[] SHIP_DESCRIPTIONS = {R.string.spaceship1_desc, R.string.spaceship2_desc,
            R.string.spaceship3_desc, R.string.spaceship4_desc};

    /**
     * Advances the main looper clock by the given milliseconds, running every task due within that
     * time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails if the last started activity is not the expected class; with none started, the
        // Intent is null and this throws.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachDifficultyAndShipReachesTheGame() {
        // Preferences, sounds and music come from MainMenuSettingsTest's setup here rather than
        // CampaignTestSupport's.
        MainMenuSettingsTest.setUpLikeSplash();
        // Eight rounds, two difficulties times four ships, each building fresh activities.
        for (int difficulty = 0; difficulty < 2; difficulty++) {
            for (int ship = 0; ship < 4; ship++) {
                MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
                menu.findViewById(R.id.arcadeButton).performClick();
                idle(100);
                AlertDialog modeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
                // The positive button chooses difficulty 0 and the negative button difficulty 1.
                modeDialog.getButton(difficulty == 0 ? DialogInterface.BUTTON_POSITIVE
                        : DialogInterface.BUTTON_NEGATIVE).performClick();
                idle(100);
                Intent intent = started(menu, SpaceshipSelectActivity.class);
                GameState state = GameState.getInstance();
                assertEquals(difficulty, state.session.difficulty);
                assertEquals(0, state.gameType);
                // Arcade starts at the primary route's sector with id 1.
                assertEquals(1, state.session.primaryRoute.currentSector.id);

                SpaceshipSelectActivity select = Robolectric.buildActivity(SpaceshipSelectActivity.class, intent).setup().get();
                select.findViewById(SHIP_BUTTONS[ship]).performClick();
                Spaceship shown = select.selectedSpaceship;
                assertEquals(ship, shown.type);
                assertEquals(select.getString(SHIP_DESCRIPTIONS[ship]),
                        ((TextView) select.findViewById(R.id.descriptionValue)).getText().toString());
                // The bars show the chosen ship's attack level, maximum defence and speed level.
                assertEquals(shown.attackLevel, ((ProgressBar) select.findViewById(R.id.attackProgressBar)).getProgress());
                assertEquals(shown.maxDefense(), ((ProgressBar) select.findViewById(R.id.defenseProgressBar)).getProgress());
                assertEquals(shown.speedLevel, ((ProgressBar) select.findViewById(R.id.speedProgressBar)).getProgress());
                select.findViewById(R.id.nextButton).performClick();
                // Next stores the chosen ship in the session and finishes the select screen.
                assertEquals(shown, state.session.spaceship);
                assertTrue(select.isFinishing());

                intent = started(select, DepartToMissionActivity.class);
                DepartToMissionActivity depart = Robolectric.buildActivity(DepartToMissionActivity.class, intent).setup().get();
                depart.findViewById(R.id.nextButton).performClick();
                // Idling 5.1 seconds lets the departure screen's delayed start of GameActivity
                // run.
                idle(5100);
                started(depart, GameActivity.class);
                assertTrue(depart.isFinishing());
            }
        }
    }

    @Test
    public void cancelGoesBackToTheMenu() {
        MainMenuSettingsTest.setUpLikeSplash();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Calls the easy-mode handler directly instead of going through the mode dialog.
        menu.onEasyModeSelected();
        SpaceshipSelectActivity select = Robolectric.buildActivity(SpaceshipSelectActivity.class,
                started(menu, SpaceshipSelectActivity.class)).setup().get();
        select.findViewById(R.id.cancelButton).performClick();
        assertTrue(select.isFinishing());
        // Cancel only finishes the screen; no activity is started.
        assertEquals(null, shadowOf(select).getNextStartedActivity());
    }
}

/*
 * Drives the campaign hub activity under Robolectric against a session built for slot 3 and saved
 * before each test. The tests check which fragment fills the container after each button, and that
 * training and leaving both wait for an answer to a question before acting. Each click is followed
 * by idle(), so fragment changes and dialogs have settled before the assertions read the screen.
 */
package com.miladex.galaxyfederationforces.activities;

import static app.campaign.ui.CampaignTestSupport.answer;
import static app.campaign.ui.CampaignTestSupport.idle;
import static app.campaign.ui.CampaignTestSupport.newSession;
import static app.campaign.ui.CampaignTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.campaign.ui.CampaignMapFragment;
import app.campaign.ui.CampaignShopFragment;
import app.campaign.ui.CampaignStatisticsFragment;
import app.campaign.ui.CampaignTestSupport;

import com.miladex.galaxyfederationforces.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import display.GameDatabase;
import galaxy.Empire;
import game.GameState;

/** Campaign hub: title with the slot, map first, Stats, Spaceship, Missions, Training and Exit/Back. */
@RunWith(RobolectricTestRunner.class)
public class CampaignHubTest {
    private CampaignActivity activity;
    private Empire session;

    @Before
    public void setUp() {
        CampaignTestSupport.setUpLikeSplash();
        // The session is created before the activity is built, so the hub title can already show
        // slot 3 when the first test reads it.
        session = newSession(3, 0);
        activity = Robolectric.buildActivity(CampaignActivity.class).setup().get();
        // The saved campaign is written with the built activity as its Context, and idle() then
        // runs the main-thread work still waiting.
        GameDatabase.getInstance().saveCampaign(activity);
        idle();
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * idle() after the click lets a fragment replacement posted by the button be committed before
     * shown() looks it up in the container.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void buttonsSwitchTheShownScreen() {
        assertEquals(activity.getString(R.string.campaign) + " 3",
                ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(shown() instanceof CampaignMapFragment);

        click(R.id.statsButton);
        assertTrue(shown() instanceof CampaignStatisticsFragment);
        // The campaign is already open here, so the statistics offer no Accept.
        assertEquals(View.INVISIBLE, shown().getView().findViewById(R.id.acceptButton).getVisibility());

        click(R.id.spaceshipButton);
        assertTrue(shown() instanceof CampaignShopFragment);

        click(R.id.missionsButton);
        assertTrue(shown() instanceof CampaignMapFragment);
    }

    @Test
    public void trainingAsksThenStartsTheGameInTraining() {
        click(R.id.trainingButton);
        // Declining starts nothing; only the accepted answer starts the game.
        answer(false);
        assertNull(started(activity));

        click(R.id.trainingButton);
        answer(true);
        assertEquals(GameActivity.class.getName(), started(activity));
        // Accepting training sets gameType to 2 and the current sector's tier to 2, while the hub
        // itself stays open.
        assertEquals(2, GameState.getInstance().gameType);
        assertEquals(2, session.primaryRoute.currentSector.tier);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitAndBackAskBeforeLeaving() {
        // Back and the exit button ask the same question: a no keeps the hub and a yes finishes
        // it.
        activity.onBackPressed();
        answer(false);
        assertFalse(activity.isFinishing());

        click(R.id.exitButton);
        answer(true);
        assertTrue(activity.isFinishing());
    }
}

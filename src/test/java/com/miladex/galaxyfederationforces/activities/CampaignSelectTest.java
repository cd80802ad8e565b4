/*
 * Tests the campaign selection screen with one save stored in slot 2 and slot 1 left empty. An
 * empty slot starts a new campaign after a question whose answer sets the difficulty. A saved slot
 * shows its statistics, whose Accept opens the hub, and delete acts only on a slot that holds a
 * save. The save is written and the in-memory session cleared before the activity is built, so the
 * screen must take each slot from the database.
 */
package com.miladex.galaxyfederationforces.activities;

import static app.campaign.ui.CampaignTestSupport.answer;
import static app.campaign.ui.CampaignTestSupport.idle;
import static app.campaign.ui.CampaignTestSupport.newSession;
import static app.campaign.ui.CampaignTestSupport.shownDialog;
import static app.campaign.ui.CampaignTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import app.campaign.ui.CampaignStatisticsFragment;
import app.campaign.ui.CampaignTestSupport;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.cinematics.IntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import display.GameDatabase;
import galaxy.Empire;
import game.GameState;

/** Campaign selection: slots labelled from their saves, new campaign, load into the hub, delete, exit. */
@RunWith(RobolectricTestRunner.class)
public class CampaignSelectTest {
    private CampaignSelectActivity activity;
    private Empire saved;

    @Before
    public void setUp() {
        CampaignTestSupport.setUpLikeSplash();
        saved = newSession(2, 1);
        // Credits are set before saving so the statistics view can be checked for the exact value
        // 321.
        saved.credits = 321;
        // The application is used as the Context because no activity exists yet at this point.
        GameDatabase.getInstance().saveCampaign(RuntimeEnvironment.getApplication());
        // With the in-memory session cleared, whatever session the tests later read from GameState
        // was set by this screen.
        GameState.getInstance().session = null;
        activity = Robolectric.buildActivity(CampaignSelectActivity.class).setup().get();
    }

    private Button button(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void slotsAreLabelledFromTheirSaves() {
        assertEquals(activity.getString(R.string.new_campaign), button(R.id.campaign1).getText().toString());
        assertEquals(saved.label, button(R.id.campaign2).getText().toString());
    }

    @Test
    public void emptySlotAsksTheModeAndStartsTheIntro() {
        button(R.id.campaign1).performClick();
        // Answering no yields difficulty 1; the delete test's yes yields 0, so the answer picks
        // the difficulty.
        answer(false);
        Empire session = GameState.getInstance().session;
        assertEquals(1L, session.slot);
        assertEquals(1, session.difficulty);
        assertEquals(IntroActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedSlotShowsItsStatisticsWhoseAcceptOpensTheHub() {
        button(R.id.campaign2).performClick();
        idle();
        CampaignStatisticsFragment stats = (CampaignStatisticsFragment)
                activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals("321", ((TextView) stats.getView().findViewById(R.id.creditsValue)).getText().toString());
        // Opening a saved slot shows no question; the statistics fragment appears instead.
        assertNull(shownDialog());

        stats.getView().findViewById(R.id.acceptButton).performClick();
        // Accept makes slot 2 the current session, starts the hub and closes this screen.
        assertEquals(2L, GameState.getInstance().session.slot);
        assertEquals(CampaignActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksThenDeletesAndClearsTheShownSlot() {
        // Empty slots ignore delete.
        button(R.id.campaign1delete).performClick();
        assertNull(shownDialog());

        // The slot is opened first so its statistics are on screen and can be seen to go away
        // after the delete.
        button(R.id.campaign2).performClick();
        button(R.id.campaign2delete).performClick();
        // A no leaves the save in the database.
        answer(false);
        assertNotNull(GameDatabase.getInstance().loadCampaign(activity, 2L));

        button(R.id.campaign2delete).performClick();
        answer(true);
        // A yes removes the save, relabels the button as a new campaign and empties the fragment
        // container.
        assertNull(GameDatabase.getInstance().loadCampaign(activity, 2L));
        assertEquals(activity.getString(R.string.new_campaign), button(R.id.campaign2).getText().toString());
        assertNull(activity.getFragmentManager().findFragmentById(R.id.fragmentContainer));

        // The slot is now empty, so it starts a new campaign.
        button(R.id.campaign2).performClick();
        answer(true);
        assertEquals(0, GameState.getInstance().session.difficulty);
        assertEquals(IntroActivity.class.getName(), started(activity));
    }

    @Test
    public void exitLeaves() {
        button(R.id.exitButton).performClick();
        // Exit finishes the screen without starting any other activity.
        assertTrue(activity.isFinishing());
        assertNull(started(activity));
    }
}

/*
 * Opens the campaign hub for a slot-1 session, then shows the mission details for a chosen Planet
 * by calling MissionClickListener directly. Accept stores that planet as the current sector, flags
 * the activity as launching and starts either DepartToMissionActivity or, for the last secondary
 * sector, ScreenCinematicActivity with cinematic 5. A pause and resume after launching must bring
 * back the map, and Cancel returns to it straight away.
 */
package app.campaign.ui;

import static app.campaign.ui.CampaignTestSupport.idle;
import static app.campaign.ui.CampaignTestSupport.newSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.CampaignActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.DepartToMissionActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import galaxy.Empire;
import galaxy.Planet;
import game.GameState;

/** Mission details: Accept departs (or plays cinematic 5 for the final enemy), Cancel goes back to the map. */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {
    private Empire session;
    /**
     * Kept so a test can pause and resume the activity after launching a mission.
     */
    private ActivityController<CampaignActivity> controller;
    private CampaignActivity activity;

    @Before
    public void setUp() {
        CampaignTestSupport.setUpLikeSplash();
        session = newSession(1, 0);
        controller = Robolectric.buildActivity(CampaignActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private android.app.Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private void open(Planet mission) {
        // Calling the listener with a null view opens the details for any Planet, even one whose
        // map button is disabled or belongs to the other map.
        new MissionClickListener((CampaignMapFragment) shown(), mission).onClick(null);
        idle();
    }

    @Test
    public void acceptDepartsToTheMissionAndTheMapIsBackOnReturn() {
        Planet mission = session.primaryRoute.sectors.get(0);
        open(mission);
        shown().getView().findViewById(R.id.acceptButton).performClick();
        // Accept stores the chosen planet itself as the primary route's current sector.
        assertSame(mission, GameState.getInstance().session.primaryRoute.currentSector);
        assertTrue(activity.launchingMission);
        assertEquals(DepartToMissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pausing and resuming stands in for coming back from the departure; afterwards the
        // container holds the map again.
        controller.pause().resume();
        idle();
        assertTrue(shown() instanceof CampaignMapFragment);
    }

    @Test
    public void finalEnemyPlaysCinematic5() {
        // Index 13 is the last of the secondary route's sectors, the one Accept turns into a
        // cinematic.
        open(session.secondaryRoute.sectors.get(13));
        shown().getView().findViewById(R.id.acceptButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenCinematicActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra returns the default 0 when the extra is missing, so reading 5 proves it was
        // set.
        assertEquals(5, intent.getIntExtra("cinematic_type", 0));
    }

    @Test
    public void cancelGoesBackToTheMap() {
        open(session.primaryRoute.sectors.get(0));
        shown().getView().findViewById(R.id.cancelButton).performClick();
        idle();
        assertTrue(shown() instanceof CampaignMapFragment);
    }
}

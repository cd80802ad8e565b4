/*
 * Builds a campaign session, opens CampaignActivity under Robolectric and inspects the
 * CampaignMapFragment in the fragment container. Each test first changes the shared session or
 * GameState (colonised flags, current sector, counters), because the hub reads them when it is
 * created. openHub always idles the main looper afterwards, so posted fragment work has run before
 * any assertion. The tests check which map opens first, how sector buttons are tinted, dimmed and
 * enabled, how the radio buttons switch maps, the counter reset on return and the details screen a
 * mission button opens.
 */
package app.campaign.ui;

import static app.campaign.ui.CampaignTestSupport.idle;
import static app.campaign.ui.CampaignTestSupport.newSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.CampaignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galaxy.Empire;
import galaxy.Planet;
import game.GameState;

/** Missions map: map 1 until its last sector is colonised, then map 2; colonised tinted, locked dimmed. */
@RunWith(RobolectricTestRunner.class)
public class CampaignMapTest {
    /**
     * Session stored in GameState by newSession; tests change it before the activity exists so the
     * hub sees the change.
     */
    private Empire session;

    @Before
    public void setUp() {
        CampaignTestSupport.setUpLikeSplash();
        // setUpLikeSplash runs first because it clears GameState.instance; newSession then
        // attaches this slot-1, mode-0 session to the new GameState.
        session = newSession(1, 0);
    }

    private CampaignActivity openHub() {
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // the looper for 500 ms so the map fragment is committed.
        CampaignActivity activity = Robolectric.buildActivity(CampaignActivity.class).setup().get();
        idle();
        return activity;
    }

    private static CampaignMapFragment map(CampaignActivity activity) {
        // Returns whatever fragment fills the container, so the cast throws ClassCastException
        // once the details screen has replaced the map.
        return (CampaignMapFragment) activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void colonisedSectorsAreTintedAndLockedOnesDimmedAndDisabled() {
        // Only sector 0 is colonised, so the last sector is not and map 1 stays the one shown.
        session.primaryRoute.sectors.get(0).colonized = true;
        CampaignMapFragment map = map(openHub());
        assertEquals(1, map.mapIndex);
        assertTrue(map.map1Button.isChecked());
        // One button per sector; fourteen matches sectors.get(13) being treated as the last sector
        // in another test.
        assertEquals(14, map.missionButtons.size());

        ImageButton first = map.missionButtons.get(0);
        // Colonised sectors get a color filter on their background, and uncolonised ones keep
        // none.
        assertNotNull(first.getBackground().getColorFilter());
        assertTrue(first.isEnabled());
        // Sector 1 opens after sector 0; sectors 2 and 3 (3a and 3b) need sector 1.
        ImageButton second = map.missionButtons.get(1);
        assertNull(second.getBackground().getColorFilter());
        assertTrue(second.isEnabled());
        // An open but uncolonised sector stays at full opacity.
        assertEquals(1f, second.getAlpha(), 0.001f);
        ImageButton locked = map.missionButtons.get(2);
        assertFalse(locked.isEnabled());
        // Locked sectors are both disabled and drawn at 0.6 alpha.
        assertEquals(0.6f, locked.getAlpha(), 0.001f);
    }

    @Test
    public void lastSectorColonisedOpensMap2AndTheRadioButtonsSwitchMaps() {
        // Colonising every sector, the last included, is what makes map 2 the opening map.
        for (Planet sector : session.primaryRoute.sectors) {
            sector.colonized = true;
        }
        CampaignActivity activity = openHub();
        CampaignMapFragment map = map(activity);
        assertEquals(2, map.mapIndex);
        assertTrue(map.map2Button.isChecked());
        // mission2a exists only in map 2's layout, so finding it proves which layout was inflated;
        // mission3a plays the same part for map 1 below.
        assertNotNull(map.getView().findViewById(R.id.mission2a));
        assertTrue(map.missionButtons.get(0).isEnabled());
        // Nothing on map 2 is colonised yet, so only its first sector is open.
        assertFalse(map.missionButtons.get(1).isEnabled());

        RadioButton map1Button = map.map1Button;
        map1Button.setPressed(true);
        map1Button.performClick();
        // Lets the map switch triggered by the radio button run before the checks.
        idle();
        assertEquals(1, map.mapIndex);
        assertNotNull(map.getView().findViewById(R.id.mission3a));
        assertTrue(map.map1Button.isChecked());
    }

    @Test
    public void returningFromSector14ResetsTheMissionCountersAndShowsMap2() {
        // Index 13 is the fourteenth and last sector; together with missionCompleted this puts the
        // hub in the state of returning from that mission.
        session.primaryRoute.currentSector = session.primaryRoute.sectors.get(13);
        GameState.getInstance().missionCompleted = true;
        // A nonzero count makes the reset to 0 visible.
        GameState.getInstance().asteroidsDestroyed = 9;
        CampaignMapFragment map = map(openHub());
        assertEquals(2, map.mapIndex);
        assertEquals(0, GameState.getInstance().asteroidsDestroyed);
        assertFalse(GameState.getInstance().missionCompleted);
    }

    @Test
    public void missionButtonOpensTheMissionDetails() {
        CampaignActivity activity = openHub();
        // The first button belongs to sector 0, which the details screen numbers as mission 1.
        map(activity).missionButtons.get(0).performClick();
        idle();
        MissionFragment details = (MissionFragment)
                activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The number is the mission label followed by a space and the 1-based sector number.
        assertEquals(activity.getString(R.string.mission) + " 1",
                ((TextView) details.getView().findViewById(R.id.missionNumberValue)).getText().toString());
        assertEquals(activity.getString(R.string.mission_title_asteroids),
                ((TextView) details.getView().findViewById(R.id.missionTypeValue)).getText().toString());
        assertEquals(activity.getString(R.string.very_easy),
                ((TextView) details.getView().findViewById(R.id.missionDifficultyValue)).getText().toString());
        assertEquals(activity.getString(R.string.mission_status_not_completed),
                ((TextView) details.getView().findViewById(R.id.missionStatusValue)).getText().toString());
    }
}

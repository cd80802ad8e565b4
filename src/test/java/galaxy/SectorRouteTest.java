/*
 * Tests Empire.completeMission against the shared GameState: points 7 are banked as sector 0's
 * score and unlock sector 1 alone, credits reach 107 and one mission is counted; a second
 * completion on the same sector adds only 3 credits (110) while the session score reaches 14,
 * twice the 7 points.
 */
package galaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.GameState;

/** A finished mission is banked into the route's current sector, which unlocks the next sector. */
@RunWith(RobolectricTestRunner.class)
public class SectorRouteTest {
    @Test
    public void completeMissionBanksTheCurrentSectorAndUnlocksTheNext() {
        // Clears the singleton first so getInstance does not hand back state from another test.
        GameState.instance = null;
        GameState state = GameState.getInstance();
        Empire session = new Empire(1L, 0);
        state.session = session;
        FederationRoute route = session.primaryRoute;
        route.currentSector = route.sectors.get(0);
        assertFalse(route.isUnlocked(1));

        state.points = 7;
        state.asteroidsDestroyed = 2;
        state.ringsCollected = 3;
        state.enemiesDestroyed = 4;
        session.completeMission();
        assertTrue(route.isUnlocked(1));
        assertFalse(route.isUnlocked(2));
        assertEquals(7, route.sectors.get(0).score);
        assertEquals(107, session.credits);
        assertEquals(1, session.completedMissions);

        // A sector already colonized pays half the points.
        session.completeMission();
        assertEquals(110, session.credits);
        assertEquals(14, session.score);
    }
}

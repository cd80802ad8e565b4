/*
 * Under Robolectric, saves the current campaign session through the GameDatabase singleton and
 * reads it back by slot. saveCampaign takes only a context, so it writes whatever session
 * CampaignTestSupport made current, under that session's slot. The test checks that credits,
 * counters, the label, colonized flags, sector names, ship purchases and attack level all come
 * back. It also checks that the ship shares the campaign's upgrades object and that a second save
 * overwrites the slot.
 */
package display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.campaign.ui.CampaignTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galaxy.Empire;

/** A campaign saved under its slot comes back whole; empty slots give null; a save replaces the slot. */
@RunWith(RobolectricTestRunner.class)
public class CampaignSaveTest {
    private Context context;

    @Before
    public void setUp() {
        CampaignTestSupport.setUpLikeSplash();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void savedCampaignLoadsBackUnderItsSlot() {
        // The later asserts read slot 3 and difficulty 1, so the arguments are slot and then
        // difficulty.
        Empire session = CampaignTestSupport.newSession(3, 1);
        session.credits = 750;
        session.asteroidsDestroyed = 42;
        session.primaryRoute.sectors.get(0).colonized = true;
        session.spaceship.purchase(1);
        GameDatabase.getInstance().saveCampaign(context);

        // Slot 1 was never saved, so loading it gives null rather than an empty campaign.
        assertNull(GameDatabase.getInstance().loadCampaign(context, 1L));
        Empire loaded = GameDatabase.getInstance().loadCampaign(context, 3L);
        assertNotNull(loaded);
        assertEquals(3L, loaded.slot);
        assertEquals(1, loaded.difficulty);
        assertEquals(750, loaded.credits);
        assertEquals(42, loaded.asteroidsDestroyed);
        assertNotNull(loaded.label);
        assertTrue(loaded.primaryRoute.sectors.get(0).colonized);
        assertFalse(loaded.primaryRoute.sectors.get(1).colonized);
        // Sector 1 was not colonized, but it still comes back with the same name as in the
        // session.
        assertEquals(session.primaryRoute.sectors.get(1).name, loaded.primaryRoute.sectors.get(1).name);
        assertTrue(loaded.spaceship.isPurchased(1));
        assertEquals(session.spaceship.attackLevel, loaded.spaceship.attackLevel);
        // The ship still shares the campaign's upgrades, so later purchases reach both.
        assertSame(loaded.upgrades, loaded.spaceship.upgrades);

        // Saving again replaces the slot's row rather than adding one.
        session.credits = 5;
        GameDatabase.getInstance().saveCampaign(context);
        // Reloading slot 3 returns the new credits, 5, so the second save replaced the old values.
        assertEquals(5, GameDatabase.getInstance().loadCampaign(context, 3L).credits);
    }
}

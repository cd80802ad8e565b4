package ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galaxy.Empire;

/** The four ship models: their levels come from their own components plus the session's upgrades. */
@RunWith(RobolectricTestRunner.class)
public class SpaceshipModelsTest {
    @Test
    public void levelsFollowTheModelAndTheSessionsUpgrades() {
        Empire session = new Empire(0L, 0);
        Spaceship falcon = new Spaceship1(session.upgrades);
        assertEquals(3, falcon.attackLevel);
        assertEquals(3, falcon.defenseLevel);
        assertEquals(3, falcon.speedLevel);
        assertEquals(12, falcon.life);
        assertFalse(falcon.isPurchased(1));

        // A purchase lands in the session's upgrades, so a model built afterwards has it too.
        falcon.purchase(1);
        assertEquals(4, falcon.attackLevel);
        assertTrue(session.upgrades[1]);
        Spaceship bastion = new Spaceship3(session.upgrades);
        assertTrue(bastion.isPurchased(1));
        assertEquals(4, bastion.attackLevel);
        assertEquals(4, bastion.defenseLevel);
        assertEquals(2, bastion.speedLevel);
        assertEquals(20, bastion.maxDefense());
        assertEquals(20, bastion.life);

        bastion.purchase(5);
        bastion.life = 3;
        bastion.repairDefense();
        assertEquals(25, bastion.life);
    }
}

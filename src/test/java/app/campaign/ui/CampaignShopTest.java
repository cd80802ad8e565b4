/*
 * Opens the hub for a slot-2 session, taps the spaceship button to reach the shop, and keeps the
 * shop's view for the helper lookups. Every purchase follows one path: pick an item, click Buy,
 * answer the AlertDialog through CampaignTestSupport, then check credits, the installed part, the
 * saved campaign and the sound played. Each click idles the looper, so dialogs and view updates
 * are in place before anything is asserted. Refusals are checked by the dialog title and the error
 * sound, with credits and parts unchanged.
 */
package app.campaign.ui;

import static app.campaign.ui.CampaignTestSupport.answer;
import static app.campaign.ui.CampaignTestSupport.idle;
import static app.campaign.ui.CampaignTestSupport.newSession;
import static app.campaign.ui.CampaignTestSupport.shownDialog;
import static app.campaign.ui.CampaignTestSupport.soundPlayed;
import static app.campaign.ui.CampaignTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.CampaignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import display.GameDatabase;
import galaxy.Empire;

/**
 * Shop: Buy checks the level rule and the credits, asks, then spends, installs, saves and plays the buy
 * sound; a refusal shows a message and plays the error sound; repair costs the missing shield.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignShopTest {
    private Empire session;
    private CampaignActivity activity;
    private View shop;

    @Before
    public void setUp() {
        CampaignTestSupport.setUpLikeSplash();
        // Ship model 1 comes with the torpedo, shield 1 and engine 1.
        session = newSession(2, 1);
        activity = Robolectric.buildActivity(CampaignActivity.class).setup().get();
        activity.findViewById(R.id.spaceshipButton).performClick();
        idle();
        // The view is captured once; the helpers below assume the shop fragment stays in the
        // container for the whole test.
        shop = activity.getFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
    }

    private void click(int id) {
        shop.findViewById(id).performClick();
        // Runs the click's posted work, such as showing a dialog, before the next step.
        idle();
    }

    private String text(int id) {
        return ((TextView) shop.findViewById(id)).getText().toString();
    }

    private String shownTitle() {
        // shownDialog returns null when no dialog is showing, so this is called only after a click
        // that must raise one.
        return shadowOf(shownDialog()).getTitle().toString();
    }

    @Test
    public void buyAsksThenSpendsInstallsAndSaves() {
        // 700 credits against the 500 price leaves 200 after the buy.
        session.credits = 700;
        // Nothing is chosen when the shop opens, so there is nothing to buy yet.
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.buyButton).getVisibility());
        click(R.id.laserImageButton2);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.buyButton).getVisibility());
        assertEquals(activity.getString(R.string.laser2_description), text(R.id.descriptionValue));
        assertEquals("500", text(R.id.priceValue));

        click(R.id.buyButton);
        // Declining the question spends nothing: credits stay at 700.
        answer(false);
        assertEquals(700, session.credits);

        click(R.id.buyButton);
        answer(true);
        assertEquals(200, session.credits);
        assertEquals("200", text(R.id.creditsValue));
        assertTrue(session.spaceship.isPurchased(1));
        // The attack bar shows 4 once the dual laser is installed.
        assertEquals(4, ((ProgressBar) shop.findViewById(R.id.attackProgressBar)).getProgress());
        // Buy hides again once the chosen item is owned.
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.buyButton).getVisibility());
        assertTrue(soundPlayed(R.raw.buy));
        // Read back from GameDatabase to prove the buy was saved, not only held in memory.
        assertTrue(GameDatabase.getInstance().loadCampaign(activity, 2L).spaceship.isPurchased(1));
        // The answer went to the shop: the hub's own id 0 (training) did not start a game.
        assertNull(started(activity));
    }

    @Test
    public void levelNotAllowedAndTooFewCreditsAreRefused() {
        // The proton laser needs the dual laser first.
        click(R.id.laserImageButton3);
        click(R.id.buyButton);
        assertEquals(activity.getString(R.string.update_level_not_allowed_title), shownTitle());
        assertTrue(soundPlayed(R.raw.error));
        // Closes the refusal dialog so the next shownDialog call finds the new one.
        answer(true);

        click(R.id.laserImageButton2);
        click(R.id.buyButton);
        assertEquals(activity.getString(R.string.not_enough_credits_title), shownTitle());
        // A new session here starts with 100 credits, and the refusal leaves them untouched.
        assertEquals(100, session.credits);
        assertFalse(session.spaceship.isPurchased(1));
    }

    @Test
    public void repairCostsTheMissingShieldTwicePerPointOnNormal() {
        // Leaves the shield three points short of its maximum.
        session.spaceship.life = session.spaceship.maxDefense() - 3;
        click(R.id.repairImageButton);
        // 3 missing points at 2 credits each gives the price of 6.
        assertEquals("6", text(R.id.priceValue));
        assertEquals(activity.getString(R.string.repair), ((TextView) shop.findViewById(R.id.buyButton)).getText().toString());

        click(R.id.buyButton);
        answer(true);
        // 100 starting credits minus the 6 paid for the repair leaves 94.
        assertEquals(94, session.credits);
        assertEquals(session.spaceship.maxDefense(), session.spaceship.life);
        assertEquals(activity.getString(R.string.repaired), text(R.id.installedTextView));
    }
}

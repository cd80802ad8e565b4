/*
 * Drives MainMenuActivity under Robolectric to check three things: each side panel crossfades in
 * over the main panel and back out, the device Back key first returns from a panel and then
 * finishes the activity, and Exit finishes it. Every test starts from the state that
 * MainMenuSettingsTest.setUpLikeSplash prepares. Each press goes through click, which advances the
 * main looper's clock so the fades end before visibility and alpha are asserted.
 */
package com.miladex.galaxyfederationforces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.miladex.galaxyfederationforces.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Main menu: the panels crossfade in and out, Back returns to the main panel or leaves, Exit. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuPanelsTest {
    private MainMenuActivity activity;

    @Before
    public void setUp() {
        // The shared preferences, sounds and music must be prepared before the menu is built, so
        // the menu starts from the state the splash screen would leave.
        MainMenuSettingsTest.setUpLikeSplash();
        activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    /**
     * 500 ms of looper time lets a crossfade run to its end; the checks for alpha 1 and GONE
     * depend on that.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void eachPanelOpensAndItsBackButtonReturns() {
        // Each row is {button that opens the panel, the panel's layout, the panel's own back
        // button}, read by the loop as indexes 0, 1 and 2.
        int[][] panels = {
                {R.id.howToPlayButton, R.id.howToPlayMenuLayout, R.id.howToPlayBack},
                {R.id.configurationButton, R.id.configurationMenuLayout, R.id.configurationBack},
                {R.id.creditsButton, R.id.creditsMenuLayout, R.id.creditsBack},
        };
        View main = activity.findViewById(R.id.mainMenuLayout);
        for (int[] panel : panels) {
            View layout = activity.findViewById(panel[1]);
            click(panel[0]);
            assertEquals(View.VISIBLE, layout.getVisibility());
            assertEquals(1f, layout.getAlpha(), 0.001f);
            assertEquals(View.GONE, main.getVisibility());

            click(panel[2]);
            assertEquals(View.VISIBLE, main.getVisibility());
            assertEquals(1f, main.getAlpha(), 0.001f);
            assertEquals(View.GONE, layout.getVisibility());
        }
    }

    @Test
    public void deviceBackReturnsFromAPanelThenLeaves() {
        click(R.id.configurationButton);
        // With a panel open, Back must only return to the main panel; the isFinishing check below
        // proves the activity stays.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainMenuLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.configurationMenuLayout).getVisibility());
        assertFalse(activity.isFinishing());

        // From the main panel, Back finishes at once, so no idling is needed before the check.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFinishes() {
        click(R.id.exitButton);
        assertTrue(activity.isFinishing());
    }
}

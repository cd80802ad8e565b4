/*
 * Drives the intro activity under Robolectric by advancing the main looper with idle from
 * CinematicTestSupport. The next button must be enabled once the opening has run. Each of the four
 * pages must type out gradually, where a first press completes the page and a second press moves
 * on. After the last page the button turns off and the activity starts the story screen with
 * cinematic type 0 and finishes itself.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import static com.miladex.galaxyfederationforces.activities.cinematics.CinematicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.miladex.galaxyfederationforces.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new campaign's intro: four typed pages, a press completes a page still typing, then the ship leaves. */
@RunWith(RobolectricTestRunner.class)
public class IntroCinematicTest {
    @Test
    public void pagesThenShipLeavesForTheFirstStoryScreen() {
        CinematicTestSupport.setUpLikeSplash();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The test expects the button to be enabled once 3300 ms of looper time have passed since
        // setup.
        idle(3300);
        assertTrue(intro.nextButton.isEnabled());

        int[] pages = {R.string.intro_1, R.string.intro_2, R.string.intro_3, R.string.intro_4};
        for (int i = 0; i < pages.length; i++) {
            String page = intro.getString(pages[i]);
            idle(100);
            // After only 100 ms of typing the page is still partial, so the shown text must differ
            // from the full string.
            assertNotEquals(page, intro.typeWriter.getText().toString());
            // The first press only shows the page being typed in full.
            intro.nextButton.performClick();
            assertEquals(page, intro.typeWriter.getText().toString());
            // Idling a further 1000 ms after the page was completed checks that typing does not
            // restart or append anything.
            idle(1000);
            assertEquals(page, intro.typeWriter.getText().toString());
            intro.nextButton.performClick();
        }
        assertFalse(intro.nextButton.isEnabled());

        // The handover is checked only after 3000 + 15000 ms of looper time plus a 100 ms margin,
        // which is the time allowed for the ship's exit.
        idle(3000 + 15000 + 100);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(ScreenCinematicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("cinematic_type", -1));
        assertTrue(intro.isFinishing());
    }
}

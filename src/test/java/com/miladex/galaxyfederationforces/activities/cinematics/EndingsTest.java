package com.miladex.galaxyfederationforces.activities.cinematics;

import static com.miladex.galaxyfederationforces.activities.cinematics.CinematicTestSupport.idle;
import static com.miladex.galaxyfederationforces.activities.cinematics.CinematicTestSupport.pauseDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.miladex.galaxyfederationforces.activities.MainMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import game.GameState;

/** Both endings from their first screen to the credits, and the credits back to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class EndingsTest {
    @Before
    public void setUp() {
        CinematicTestSupport.setUpLikeSplash();
        CinematicTestSupport.startSession();
    }

    /** Lets the screen run for millis, checks it handed over to next and starts that screen. */
    private static <T extends Activity> T handsOver(Activity screen, long millis, Class<T> next) {
        idle(millis);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertNull("no pause menu on the way", pauseDialog());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void goodEndingFromTheFinalShotToTheCredits() {
        FinalWeaponActivity finalWeapon = Robolectric.buildActivity(FinalWeaponActivity.class).setup().get();
        idle(2000);
        int turns = GameState.getInstance().session.turnCount;
        finalWeapon.shootImageView.performClick();
        idle(4600);
        // The last mission is committed to the campaign when the missile hits.
        assertEquals(turns + 1, GameState.getInstance().session.turnCount);
        assertTrue(GameState.getInstance().session.primaryRoute.currentSector.colonized);

        ExplosionActivity explosion = handsOver(finalWeapon, 16100, ExplosionActivity.class);
        ScreenCinematicActivity story = handsOver(explosion, 16100, ScreenCinematicActivity.class);
        assertEquals(8, story.cinematicType);

        BackToEarthActivity backToEarth = Robolectric.buildActivity(BackToEarthActivity.class).setup().get();
        ParallaxOceanActivity ocean = handsOver(backToEarth, 20000 + 4100, ParallaxOceanActivity.class);
        ParallaxSunsetActivity sunset = handsOver(ocean, 15000 + 4100, ParallaxSunsetActivity.class);
        handsOver(sunset, 15000 + 4100, EndingActivity.class);
    }

    @Test
    public void badEndingIsRecordedAndLeadsToTheCredits() {
        BadEndingActivity badEnding = Robolectric.buildActivity(BadEndingActivity.class).setup().get();
        BadEndingActivity2 laser = handsOver(badEnding, 6000 + 4100, BadEndingActivity2.class);
        assertFalse(GameState.getInstance().session.active);
        idle(2000 + 500 + 3000 + 100);
        assertTrue(GameState.getInstance().session.active);
        handsOver(laser, 14000 + 3100, EndingActivity.class);
    }

    @Test
    public void creditsScrollThenExitLeadsToTheMainMenu() {
        EndingActivity ending = Robolectric.buildActivity(EndingActivity.class).setup().get();
        idle(10000);
        assertTrue(ending.creditsText.textHeight > 0);
        float scrolled = ending.creditsText.getTranslationY();
        assertTrue(scrolled < 0f);

        // The pause menu holds the credits where they stand.
        ending.pauseImage.performClick();
        AlertDialog dialog = pauseDialog();
        idle(5000);
        assertEquals(scrolled, ending.creditsText.getTranslationY(), 0.5f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        idle(58000);
        assertFalse(ending.exitButton.isEnabled());
        idle(2000 + 2100);
        assertTrue(ending.exitButton.isEnabled());
        assertEquals(1f, ending.exitButton.getAlpha(), 0.001f);

        ending.exitButton.performClick();
        Intent intent = shadowOf(ending).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        assertTrue(ending.isFinishing());
    }
}

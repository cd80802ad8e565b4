/*
 * Follows both endings screen by screen. handsOver is the step between screens: it runs the
 * current screen, checks the activity it started and that it is finishing, tears it down through
 * pause, stop and destroy, and builds the next screen from the recorded intent so its extras carry
 * over. Every test starts from setUpLikeSplash and startSession, the campaign at its last planet.
 * Time moves only through CinematicTestSupport.idle, in 16 ms frames.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import static com.miladex.galaxyfederationforces.activities.cinematics.CinematicTestSupport.choose;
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
import android.view.View;

import com.miladex.galaxyfederationforces.activities.MainMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import game.GameState;

/** Both endings from their first screen to the credits, and the credits back to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class EndingsTest {
    @Before
    public void setUp() {
        CinematicTestSupport.setUpLikeSplash();
        CinematicTestSupport.startSession();
    }

    /** Lets the screen run for millis, checks it handed over to next, closes it and starts next. */
    private static <T extends Activity> ActivityController<T> handsOver(ActivityController<? extends Activity> screen, long millis, Class<T> next) {
        idle(millis);
        Intent intent = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
        // Pausing the old screen happens on a real hand-over too; the next assertion requires that
        // this brings up no pause menu.
        screen.pause().stop().destroy();
        assertNull("no pause menu on the way", pauseDialog());
        // Building from the recorded intent keeps its extras, so the next screen sees what the
        // previous one passed, such as cinematic type 8.
        return Robolectric.buildActivity(next, intent).setup();
    }

    @Test
    public void goodEndingFromTheFinalShotToTheCredits() {
        ActivityController<FinalWeaponActivity> finalWeapon = Robolectric.buildActivity(FinalWeaponActivity.class).setup();
        // The shot is pressed 2000 ms in, and 4600 ms later the missile has hit, committing the
        // last mission and colonizing the sector.
        idle(2000);
        int turns = GameState.getInstance().session.completedMissions;
        finalWeapon.get().shootImageView.performClick();
        idle(4600);
        // The last mission is committed to the campaign when the missile hits.
        assertEquals(turns + 1, GameState.getInstance().session.completedMissions);
        assertTrue(GameState.getInstance().session.primaryRoute.currentSector.colonized);

        ActivityController<ExplosionActivity> explosion = handsOver(finalWeapon, 16300, ExplosionActivity.class);
        ActivityController<ScreenCinematicActivity> story = handsOver(explosion, 16300, ScreenCinematicActivity.class);
        assertEquals(8, story.get().cinematicType);
        // The story screen is closed by hand here instead of through handsOver, and
        // BackToEarthActivity is built directly.
        story.pause().stop().destroy();

        // (Story screen 8 hands over to BackToEarthActivity; see ScreenCinematicTest.)
        ActivityController<BackToEarthActivity> backToEarth = Robolectric.buildActivity(BackToEarthActivity.class).setup();
        ActivityController<ParallaxOceanActivity> ocean = handsOver(backToEarth, 20000 + 4300, ParallaxOceanActivity.class);
        ActivityController<ParallaxSunsetActivity> sunset = handsOver(ocean, 15000 + 4300, ParallaxSunsetActivity.class);
        ActivityController<EndingActivity> credits = handsOver(sunset, 15000 + 4300, EndingActivity.class);
        // The good ending's credits show the Earth image; the bad ending's leave it INVISIBLE.
        assertEquals(View.VISIBLE, credits.get().earthImage.getVisibility());
    }

    @Test
    public void backTwiceThenContinueGoesOnWhereTheScreenStood() {
        FinalWeaponActivity finalWeapon = Robolectric.buildActivity(FinalWeaponActivity.class).setup().get();
        idle(2000);
        // Alpha is sampled 2000 ms in. After two Back presses and Continue, one more second must
        // raise it, so the screen's animation goes on from where it stood.
        float alpha = finalWeapon.finalEnemyWeaponImageView.getAlpha();
        finalWeapon.onBackPressed();
        finalWeapon.onBackPressed();
        choose(AlertDialog.BUTTON_POSITIVE);
        idle(1000);
        assertTrue(finalWeapon.finalEnemyWeaponImageView.getAlpha() > alpha);
    }

    @Test
    public void badEndingIsRecordedAndLeadsToTheCreditsWithoutTheEarth() {
        // As the "yes" at story screen 6 leaves it (see ScreenCinematicTest).
        GameState.getInstance().choseYes = true;
        ActivityController<BadEndingActivity> badEnding = Robolectric.buildActivity(BadEndingActivity.class).setup();
        ActivityController<BadEndingActivity2> laser = handsOver(badEnding, 6000 + 4300, BadEndingActivity2.class);
        // The bad ending is not yet recorded when the laser screen starts; it is set once 5800 ms
        // of that screen have run.
        assertFalse(GameState.getInstance().session.badEnding);
        idle(2000 + 500 + 3000 + 300);
        assertTrue(GameState.getInstance().session.badEnding);
        ActivityController<EndingActivity> credits = handsOver(laser, 14000 + 3300, EndingActivity.class);
        assertEquals(View.INVISIBLE, credits.get().earthImage.getVisibility());
    }

    @Test
    public void creditsScrollThenExitLeadsToTheMainMenu() {
        EndingActivity ending = Robolectric.buildActivity(EndingActivity.class).setup().get();
        idle(10000);
        // After 10 s the credits text has been measured and scrolled upward, so its translation is
        // negative.
        assertTrue(ending.creditsText.textHeight > 0);
        float scrolled = ending.creditsText.getTranslationY();
        assertTrue(scrolled < 0f);

        // The pause menu holds the credits where they stand.
        ending.pauseImage.performClick();
        assertTrue(pauseDialog().isShowing());
        idle(5000);
        // Five seconds behind the pause menu must leave the credits within half a pixel of where
        // they stood.
        assertEquals(scrolled, ending.creditsText.getTranslationY(), 0.5f);
        choose(AlertDialog.BUTTON_POSITIVE);

        idle(58000);
        // Exit stays disabled 58 s after Continue, and is enabled and fully opaque after another
        // 4100 ms.
        assertFalse(ending.exitButton.isEnabled());
        idle(2000 + 2100);
        assertTrue(ending.exitButton.isEnabled());
        assertEquals(1f, ending.exitButton.getAlpha(), 0.001f);

        ending.exitButton.performClick();
        Intent intent = shadowOf(ending).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP with SINGLE_TOP, which returns to an existing main
        // menu instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        assertTrue(ending.isFinishing());
    }
}

/*
 * Checks the launch path under Robolectric. The splash activity, given a media player that can
 * prepare, starts the main menu and finishes after 6600 ms of looper time. The menu is then built
 * from that same intent, and its visible texts are gathered and printed. A second test presses
 * back during the logo and checks that nothing is started afterwards.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miladex.galaxyfederationforces.activities.MainMenuActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: the launcher activity shows its logo sequence and hands over to the main menu. Run alone
 * (README's start command) it prints the screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashHandsOverToMainMenu() {
        // Robolectric's ShadowMediaPlayer needs media info for its data source. This provider
        // reports a 600000 ms duration with no preparation delay for any source, so the splash's
        // player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The menu is built from the very intent the splash started, so any extras the splash put
        // on it reach the menu.
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        visibleTexts(menu.getWindow().getDecorView(), texts);
        // The printed line is the screen's simple class name followed by the list of visible
        // texts, for example "Screen reached: MainMenuActivity [ ... ]".
        System.out.println("Screen reached: " + menu.getClass().getSimpleName() + " " + texts);
        assertTrue(texts.size() > 0);
    }

    @Test
    public void backDuringTheLogoLeavesWithoutTheMenu() {
        CinematicTestSupport.setUpLikeSplash();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        CinematicTestSupport.idle(1000);
        // Back is pressed at 1000 ms, while the logo is still running. Another 6000 ms then
        // passes, beyond the 6600 ms hand-over point, so a null next intent shows that the menu
        // was never started.
        splash.onBackPressed();
        CinematicTestSupport.idle(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Walks the view tree depth first and collects non-empty TextView texts in tree order. A
     * hidden view or one with alpha 0 returns before its children are visited, so its whole
     * subtree is skipped.
     */
    private static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

/*
 * Checks the main menu's Play-services features. Achievements and Highscores start a sign-in
 * screen for result; signInFrom answers it through SignInHubActivity and hands the result back,
 * and each test then checks the achievements unlocked or scores submitted and the screen opened
 * next. It also covers the error dialog after a cancelled sign-in, the interstitial's one-minute
 * spacing, and the analytics event of a story press. Unlocks, scores and the analytics log live in
 * static collections shared by all tests, so startMenu empties them first.
 */
package com.miladex.galaxyfederationforces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.games.internal.AchievementsClientImpl;
import com.google.android.gms.games.internal.LeaderboardsClientImpl;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.cinematics.SplashActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import display.GameDatabase;
import ship.Spaceship1;
import display.PrefsHolder;
import galaxy.Empire;
import game.AdManager;
import game.GameState;

/**
 * The main menu's Play-services parts on their stand-ins: Achievements and Highscores through the
 * sign-in screen, the sign-in error dialog, the interstitial's once-a-minute rule and the analytics
 * event of a mode press.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuPlayServicesTest {
    private ActivityController<MainMenuActivity> controller;
    private MainMenuActivity menu;

    @Before
    public void startMenu() {
        // These collections are static and outlive a test, so they are cleared to let each
        // assertion see only this test's calls.
        AchievementsClientImpl.unlocked.clear();
        LeaderboardsClientImpl.scores.clear();
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).log.clear();
        // Cleared so the AdManager the menu works with is created anew for this test.
        AdManager.instance = null;
        // Gives every audio source a 600000 ms length and no preparation delay, so the music the
        // splash screen and menu start can be prepared by Robolectric's media player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Running the splash screen first leaves preferences, sounds and music as the menu expects
        // them.
        Robolectric.buildActivity(SplashActivity.class).setup();
        controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        menu = controller.get();
    }

    /** Presses the button, checks the sign-in request, answers on the sign-in screen and hands its result back. */
    private void signInFrom(int buttonId, int requestCode, boolean chooseAccount) {
        // The press must start an activity for result with the expected request code. The sign-in
        // screen is then built from that same intent. Its positive button picks an account, and
        // Back cancels.
        menu.findViewById(buttonId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        if (chooseAccount) {
            hub.findViewById(android.R.id.button1).performClick();
        } else {
            hub.onBackPressed();
        }
        // Feeds the hub's result code and intent back to the menu as its activity result; idling
        // afterwards runs whatever the menu posted in response.
        shadowOf(menu).receiveResult(started.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a campaign for the given slot and difficulty with these counters, makes it the
     * current session, and saves it through GameDatabase. Calls with different slots store
     * separate campaigns.
     */
    private void saveCampaign(long slot, int difficulty, int asteroids, int rings, boolean badEnding) {
        Empire campaign = new Empire(slot, difficulty);
        campaign.asteroidsDestroyed = asteroids;
        campaign.ringsCollected = rings;
        campaign.badEnding = badEnding;
        campaign.spaceship = new Spaceship1(campaign.upgrades);
        GameState.getInstance().session = campaign;
        GameDatabase.getInstance().saveCampaign(menu);
    }

    @Test
    public void achievementsUnlockExactlyWhatTheSavedCampaignsEarned() {
        // Two slots each earn part of the set: one has 1000 asteroids, the other 400 rings and the
        // bad ending. The expected five ids show that unlocks are gathered across both saved
        // campaigns.
        saveCampaign(1L, 0, 1000, 0, false);
        saveCampaign(3L, 1, 0, 400, true);

        signInFrom(R.id.achievementsButton, 7777, true);

        assertEquals(new HashSet<>(Arrays.asList(menu.getString(R.string.achievement_asteroid_1),
                menu.getString(R.string.achievement_asteroid_2), menu.getString(R.string.achievement_ring_1),
                menu.getString(R.string.achievement_ring_2), menu.getString(R.string.achievement_bad_ending))),
                AchievementsClientImpl.unlocked);
        // After the unlocks, the menu must open the achievements screen with request code 9003 and
        // the games VIEW_ACHIEVEMENTS action.
        ShadowActivity.IntentForResult screen = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(9003, screen.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", screen.intent.getAction());
        // Signed in from then on: the next press goes straight to the achievements screen.
        assertNotNull(GoogleSignIn.getLastSignedInAccount(menu));
        menu.findViewById(R.id.achievementsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9003, shadowOf(menu).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void highscoresSubmitTheFourSavedScores() {
        // The two campaign keys feed the story leaderboards below. Map.equals ignores order, so
        // only the id-to-score pairs are checked.
        PrefsHolder.getInstance().prefs.edit().putInt("arcade_easy_highscore", 120)
                .putInt("arcade_normal_highscore", 340).putInt("campaign_easy_highscore", 560)
                .putInt("campaign_normal_highscore", 780).commit();

        signInFrom(R.id.highscoreButton, 7778, true);

        Map<String, Long> expected = new LinkedHashMap<>();
        expected.put(menu.getString(R.string.leaderboard_arcade_easy_id), 120L);
        expected.put(menu.getString(R.string.leaderboard_arcade_normal_id), 340L);
        expected.put(menu.getString(R.string.leaderboard_story_easy_id), 560L);
        expected.put(menu.getString(R.string.leaderboard_story_normal_id), 780L);
        assertEquals(expected, LeaderboardsClientImpl.scores);
        ShadowActivity.IntentForResult screen = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(9004, screen.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", screen.intent.getAction());
    }

    @Test
    public void cancelledSignInShowsTheErrorDialog() {
        // Passing false cancels on the sign-in screen with Back, so no account is returned.
        signInFrom(R.id.achievementsButton, 7777, false);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(menu.getString(R.string.signin_other_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A failed sign-in must neither unlock anything nor leave an account stored.
        assertTrue(AchievementsClientImpl.unlocked.isEmpty());
        assertNull(GoogleSignIn.getLastSignedInAccount(menu));
    }

    @Test
    public void interstitialIsShownAtMostOnceAMinute() {
        // Each press is followed by a pause and resume of the menu, and lastRequestTime is read
        // after them.
        AdManager ads = AdManager.instance;
        menu.findViewById(R.id.campaignButton).performClick();
        controller.pause().resume();
        // No ad to show: the press only asks for another one.
        assertEquals(0, ads.lastRequestTime);

        // After this assignment, the next press must move lastRequestTime off 0.
        ads.interstitialAd.client.e = () -> true;
        menu.findViewById(R.id.campaignButton).performClick();
        controller.pause().resume();
        long shownAt = ads.lastRequestTime;
        assertNotEquals(0, shownAt);

        // Shown 59 s ago: not again; without a press: not at all; 60 s ago: again.
        ads.lastRequestTime = shownAt - 59;
        menu.findViewById(R.id.campaignButton).performClick();
        controller.pause().resume();
        assertEquals(shownAt - 59, ads.lastRequestTime);
        ads.lastRequestTime = shownAt - 60;
        controller.pause().resume();
        assertEquals(shownAt - 60, ads.lastRequestTime);
        menu.findViewById(R.id.campaignButton).performClick();
        controller.pause().resume();
        // The clock may have moved on since shownAt, so only a lower bound is checked.
        assertTrue(ads.lastRequestTime >= shownAt);
    }

    @Test
    public void storyPressLogsTheGameMode() {
        menu.findViewById(R.id.campaignButton).performClick();

        // The press alone must log the event; index 0 is its first entry because startMenu cleared
        // the log.
        Pair<String, Bundle> event = FirebaseAnalytics.getInstance(menu).log.get(0);
        assertEquals("select_content", event.first);
        assertEquals("game_mode", event.second.getString("content_type"));
        assertEquals("story", event.second.getString("item_id"));
    }
}

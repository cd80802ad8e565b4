/*
 * Drives the game screen through pausing, game over, high-score saving and the end of a story
 * mission. The pause dialog is found as a DialogFragment tagged "dialog" after a short idle, while
 * game over shows a GameOverDialog read through Robolectric's ShadowDialog. Analytics events are
 * read from the log list on FirebaseAnalytics.getInstance(null). High scores live in the
 * "shared_preferences" file under keys built from mode and difficulty, and the tests check that
 * only a beaten score replaces the stored one.
 */
package com.miladex.galaxyfederationforces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import audio.MusicPlayer;
import dialogs.GameOverDialog;
import display.GameDatabase;
import enemies.Enemy;
import enemies.EnemyRegistry;
import galaxy.Empire;
import game.GameState;

/**
 * Pausing and resuming the game screen, losing the ship, the high scores kept when the screen
 * closes, and the end of a story mission.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePauseAndEndTest {

    private static AlertDialog pauseDialog(GameActivity activity) {
        // The dialog fragment appears through a posted transaction, so 10 ms of idle time is
        // needed first; null means no pause dialog is showing.
        GameScreens.idleFor(10);
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static boolean logged(String contentType, String item) {
        // An event matches only when both its content type and its item id equal the given
        // strings.
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(null).log) {
            if (contentType.equals(event.second.getString(FirebaseAnalytics.Param.CONTENT_TYPE))
                    && item.equals(event.second.getString(FirebaseAnalytics.Param.ITEM_ID))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pauseButtonBackAndLeavingPauseTheGameAndContinueResumesIt() {
        ActivityController<GameActivity> controller = GameScreens.start(1, 2, 0);
        GameActivity activity = controller.get();
        GameScreens.idleFor(9100);
        GameScreens.run(100);
        // Once the opening is over and a frame has run, music is playing.
        assertTrue(MusicPlayer.getInstance().mediaPlayer.isPlaying());

        // Pausing sets running false, disables the joystick, stops the music and, after a frame,
        // leaves the loop with no thread.
        activity.pauseImageView.performClick();
        AlertDialog dialog = pauseDialog(activity);
        assertTrue(dialog.isShowing());
        assertFalse(GameState.getInstance().running);
        assertTrue(activity.joystick.disabled);
        assertFalse(MusicPlayer.getInstance().mediaPlayer.isPlaying());
        GameScreens.run(100);
        assertNull(activity.crosshairUpdater.loop.thread);

        // The positive button continues the game: all four are restored and the loop has a thread
        // again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameScreens.idleFor(10);
        assertTrue(GameState.getInstance().running);
        assertFalse(activity.joystick.disabled);
        assertTrue(MusicPlayer.getInstance().mediaPlayer.isPlaying());
        assertNotNull(activity.crosshairUpdater.loop.thread);

        activity.onBackPressed();
        dialog = pauseDialog(activity);
        assertTrue(dialog.isShowing());
        assertFalse(GameState.getInstance().running);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameScreens.idleFor(10);

        // The activity's own onPause also opens the dialog, and its negative button leaves the
        // screen.
        controller.pause();
        dialog = pauseDialog(activity);
        assertTrue(dialog.isShowing());
        assertFalse(GameState.getInstance().running);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        GameScreens.idleFor(10);
        assertTrue(activity.isFinishing());
        controller.stop().destroy();
    }

    @Test
    public void hitWithAnEmptyShieldEndsTheGame() {
        ActivityController<GameActivity> controller = GameScreens.start(1, 0, 0);
        GameActivity activity = controller.get();
        // With life 1, one hit drains the shield to 0 and shows the warning without any dialog; a
        // hit at 0 then ends the game.
        GameState.getInstance().session.spaceship.life = 1;
        GameState.getInstance().reportShipHit();
        GameScreens.run(50);
        assertEquals(0, GameState.getInstance().session.spaceship.life);
        assertEquals(0, activity.lifeProgressBar.getProgress());
        assertEquals("Shield out!", activity.emergencyMessageTextView.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        GameState.getInstance().reportShipHit();
        GameScreens.run(50);
        // After 1.5 s the game-over view is fully faded in, the game has stopped and the failed
        // mission is logged.
        GameScreens.idleFor(1500);
        View gameOver = activity.findViewById(R.id.gameOver);
        assertEquals(View.VISIBLE, gameOver.getVisibility());
        assertEquals(1f, gameOver.getAlpha(), 0.01f);
        assertFalse(GameState.getInstance().running);
        assertTrue(logged("story_mission_failed", "3"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GameOverDialog);
        // The dialog is sized to half the screen in each direction.
        assertEquals(activity.screenWidth / 2, dialog.getWindow().getAttributes().width);
        assertEquals(activity.screenHeight / 2, dialog.getWindow().getAttributes().height);
        // A story mission cannot be replayed from here.
        assertEquals(View.GONE, dialog.findViewById(R.id.playAgainButton).getVisibility());
        dialog.findViewById(R.id.exitButton).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void arcadeGameOverCanBePlayedAgainWithAFullShield() {
        ActivityController<GameActivity> controller = GameScreens.start(0, 0, 0);
        // With life already 0, the first hit ends the game at once.
        GameState.getInstance().session.spaceship.life = 0;
        GameState.getInstance().reportShipHit();
        GameScreens.run(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GameOverDialog);
        dialog.findViewById(R.id.playAgainButton).performClick();
        // Play again restarts the screen; recreate gives a new activity whose ship has its shield
        // back at maxDefense, shown on the progress bar.
        controller.recreate();
        GameActivity again = controller.get();
        GameScreens.run(100);
        assertTrue(GameState.getInstance().running);
        assertEquals(GameState.getInstance().session.spaceship.maxDefense(), GameState.getInstance().session.spaceship.life);
        assertEquals(GameState.getInstance().session.spaceship.life, again.lifeProgressBar.getProgress());
        controller.pause().stop().destroy();
    }

    @Test
    public void beatenHighScoresAreSavedWhenTheScreenCloses() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        // Stored bests are 100 for arcade on normal and 50 for campaign on easy.
        prefs.edit().putInt("arcade_normal_highscore", 100).putInt("campaign_easy_highscore", 50).commit();

        ActivityController<GameActivity> controller = GameScreens.start(0, 0, 1);
        // In arcade the points count: 150 beats 100, so closing the screen stores it.
        GameState.getInstance().points = 150;
        controller.pause().stop().destroy();
        assertEquals(150, prefs.getInt("arcade_normal_highscore", 0));

        controller = GameScreens.start(1, 0, 0);
        // In campaign the session score counts: 30 does not replace 50, but 70 then does.
        GameState.getInstance().session.score = 30;
        controller.pause().stop().destroy();
        assertEquals(50, prefs.getInt("campaign_easy_highscore", 0));

        controller = GameScreens.start(1, 0, 0);
        GameState.getInstance().session.score = 70;
        controller.pause().stop().destroy();
        assertEquals(70, prefs.getInt("campaign_easy_highscore", 0));
    }

    @Test
    public void bossMissionEndSavesTheCampaignAndShowsItsCinematic() {
        ActivityController<GameActivity> controller = GameScreens.start(1, 3, 0);
        GameActivity activity = controller.get();
        // Without music: Robolectric's looping media player spins when the clock jumps seconds.
        MusicPlayer.getInstance().enabled = false;
        GameScreens.idleFor(9100);
        synchronized (activity.crosshairUpdater.loop) {
            activity.crosshairUpdater.loop.spawnDelay = 0;
        }
        // A zero spawn delay brings the boss in within 200 ms, and it is taken as the first enemy
        // in the list.
        GameScreens.run(200);
        Enemy boss = EnemyRegistry.getInstance().enemies.get(0);
        boss.takeDamage(true, 1000);
        // 5.1 s, then one frame, then 2 s more carry the kill through to the level-completed
        // message while the screen stays open.
        GameScreens.idleFor(5100);
        GameScreens.run(100);
        GameScreens.idleFor(2000);
        // The points of the last kill may reach the score a frame after the message is written.
        assertTrue(activity.bigMessageTypeWriter.getText().toString().replaceAll("\\s+", " ")
                .startsWith("Level completed! Points:"));
        assertFalse(activity.isFinishing());

        // Another 7.1 s closes the screen, by which point the mission is counted, the score is
        // 1100, the sector is colonized and the save in slot 1 is updated.
        GameScreens.idleFor(3000 + 4100);
        assertTrue(activity.isFinishing());
        Empire session = GameState.getInstance().session;
        assertEquals(1, session.completedMissions);
        assertEquals(1100, session.score);
        assertTrue(session.primaryRoute.currentSector.colonized);
        assertEquals(1, GameDatabase.getInstance().loadCampaign(activity, 1L).completedMissions);
        assertTrue(logged("story_mission_completed", "3"));
        // The next screen started is the cinematic, with type 2.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenCinematicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("cinematic_type", 0));
        controller.pause().stop().destroy();
    }
}

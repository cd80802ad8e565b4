package com.miladex.galaxyfederationforces.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.campaign.ui.CampaignTestSupport;
import ship.Spaceship1;
import galaxy.Empire;
import galaxy.Planet;
import game.GameState;

/**
 * Starts the game screen the way the splash screen and a mission start leave things: preferences,
 * sounds and music set up, a session with a ship and the sector to play.
 */
final class GameScreens {

    static ActivityController<GameActivity> start(int gameType, int planetType, int difficulty) {
        CampaignTestSupport.setUpLikeSplash();
        Empire session = new Empire(1L, difficulty);
        session.spaceship = new Spaceship1(new boolean[9]);
        session.primaryRoute.currentSector = new Planet(3, (byte) planetType, (byte) 0, (byte) 1);
        GameState.getInstance().session = session;
        GameState.getInstance().gameType = (byte) gameType;
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    /** Lets the loop thread run for ms of real time, then runs what it posted to the screen. */
    static void run(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the screen's clock on (animators, delayed messages). */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private GameScreens() {
    }
}

package com.miladex.galaxyfederationforces.activities.cinematics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.campaign.ui.CampaignTestSupport;
import ship.Spaceship1;
import galaxy.Empire;
import galaxy.Planet;
import game.GameState;

/** What SplashActivity sets up before any cinematic runs, and a few steps the cinematic tests share. */
final class CinematicTestSupport {
    private CinematicTestSupport() {
    }

    /** Preferences, sounds and music as SplashActivity leaves them; a fresh GameState. */
    static void setUpLikeSplash() {
        // Animations advance with the looper's clock, one frame every 16 ms.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        CampaignTestSupport.setUpLikeSplash();
    }

    /** A campaign in play, flying the first ship model, at its last planet. */
    static void startSession() {
        Empire session = new Empire(1, 0);
        session.spaceship = new Spaceship1(session.upgrades);
        session.primaryRoute.currentSector = new Planet(28, (byte) 6, (byte) 4, (byte) 1);
        GameState.getInstance().session = session;
    }

    /** Moves time on by millis, one 16 ms frame at a time. */
    static void idle(long millis) {
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - done)));
        }
    }

    /** The class name of the activity the given one started last, or null. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE = Continue, BUTTON_NEGATIVE = Exit) of the pause menu. */
    static void choose(int button) {
        pauseDialog().getButton(button).performClick();
        idle(16);
    }

    /** The pause dialog on screen, or null. */
    static AlertDialog pauseDialog() {
        idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }
}

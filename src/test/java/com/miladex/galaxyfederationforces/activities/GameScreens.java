package com.miladex.galaxyfederationforces.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import audio.MusicPlayer;
import audio.SoundEffects;
import display.PrefsHolder;
import e5.Spaceship1;
import galaxy.Empire;
import galaxy.Planet;
import game.GameState;

/**
 * Starts the game screen the way the splash screen and a mission start leave things: preferences,
 * sounds and music set up, a session with a ship and the sector to play.
 */
final class GameScreens {

    static ActivityController<GameActivity> start(int gameType, int planetType, int playerId) {
        Context app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        PrefsHolder prefsHolder = PrefsHolder.getInstance();
        prefsHolder.prefs = app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        prefsHolder.editor = prefsHolder.prefs.edit();
        SoundEffects soundEffects = SoundEffects.getInstance();
        soundEffects.soundPool = new SoundPool(50, AudioManager.STREAM_MUSIC, 0);
        soundEffects.soundIds = new int[19];
        soundEffects.streamIds = new int[19];
        soundEffects.enabled = true;
        MusicPlayer.getInstance().mediaPlayer = new MediaPlayer();
        MusicPlayer.getInstance().prepared = false;
        MusicPlayer.getInstance().enabled = true;

        Empire session = new Empire(1L, playerId);
        session.timer = new Spaceship1(new boolean[9]);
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

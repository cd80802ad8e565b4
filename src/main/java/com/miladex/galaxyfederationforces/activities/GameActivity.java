/*
 * Runs one game screen. It resets the shared GameState and the sprite, asteroid, ring and enemy
 * managers, binds the HUD views, and starts the CrosshairUpdater loop thread. That loop, and any
 * code holding GameState.handler, posts numbered messages to gameEventHandler on the main thread.
 * Message 3 does each frame's view work there: it moves queued particles, asteroids, rings and
 * enemies into or out of mainLayout, adds pending points and places every view. GameState.running
 * gates that frame work. pauseGame clears it and saves animator positions, and resumeGame restores
 * them and sets it again. onDestroy writes high scores, stops the loop, and empties and recycles
 * the four managers' lists and bitmaps.
 */
package com.miladex.galaxyfederationforces.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import animation.DriftParticle;
import animation.Particle;
import animation.SpriteManager;
import animation.ShrinkParticle;

import app.asteroids.Asteroid;
import app.asteroids.Asteroid1;
import app.asteroids.Asteroid2;
import app.asteroids.Asteroid3;
import app.asteroids.AsteroidManager;
import app.asteroids.TrainingAsteroid;

import activities.listeners.PauseButtonClickListener;
import activities.listeners.AimTouchListener;
import activities.listeners.CrossHairFireTouchListener;
import activities.listeners.EnableAfterAnimationListener;
import activities.listeners.MissionEndRunnable;
import activities.listeners.EnergyPulseClickListener;
import activities.listeners.ShootModeToggleListener;
import activities.listeners.WeaponCycleClickListener;

import enemies.AimingEnemy;
import enemies.Enemy;
import enemies.EnemyRegistry;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.Crosshair;
import com.miladex.galaxyfederationforces.uiviews.Joystick;
import com.miladex.galaxyfederationforces.uiviews.TypeWriter;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import display.GameDatabase;
import display.PrefsHolder;

import androidx.appcompat.app.AppCompatActivity;

import ships.ShipCallback;

import dialogs.GameOverDialog;
import dialogs.PauseDialogFragment;

import game.CrosshairUpdater;
import game.GameState;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import audio.MusicPlayer;
import audio.SoundEffects;

/**
 * The resume and closeActivity callbacks near the end of the class come from
 * PauseDialogFragment.PauseDialogListener. Every other override is an Activity lifecycle or input
 * hook.
 */
public class GameActivity extends AppCompatActivity implements
        PauseDialogFragment.PauseDialogListener {

    /**
     * Root layout that holds the HUD. Particle, asteroid, ring and enemy views are added to it and
     * removed from it at run time. mainFadeAnimator fades it in, and the hit shake scales it.
     */
    public ConstraintLayout mainLayout;
    public ProgressBar lifeProgressBar;
    public TextView pointsView;
    public TextView highScoreView;
    public ImageView pauseImageView, shootImageView;
    public ImageView shootModeImageView, weaponTypeImageView, energyPulseImageView;
    public Joystick joystick;
    /**
     * Derived in onCreate from screen size and speedLevel. The joystick gets it as its movement
     * range, the crosshair as inputRange, and it is the base of crosshair.moveRange.
     */
    public float movementRange;
    /**
     * When true, pauseGame leaves the music playing and showPauseDialog freezes the game without
     * opening a dialog.
     */
    public boolean missionEnding;
    public long lastFireTime;
    public CrosshairUpdater crosshairUpdater;
    public Universe universe;
    public Crosshair crosshair;
    public ImageView cockpitImageView;
    public View energyPulseEffect;
    public TextView messageTypeWriter;
    /**
     * Any message it receives starts messageTypeWriterAnimator, fading the small message from 0.7
     * to 0 over 500 ms. The frame case uses it as a delayed trigger 2000 ms after the energy pulse
     * notice appears.
     */
    public Handler messageTypeWriterHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            messageTypeWriterAnimator.start();
        }
    };
    public ObjectAnimator messageTypeWriterAnimator;
    /**
     * Any message it receives starts messageAnimator, fading bigMessageTypeWriter out. showMessage
     * schedules that 8000 ms after the text begins, and clears any older trigger first.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            messageAnimator.start();
        }
    };
    public ObjectAnimator messageAnimator;
    /**
     * The blink runnable in showEmergencyMessage checks this flag before posting itself again.
     * hideEmergencyMessage clears it.
     */
    public boolean emergencyMessageVisible;
    public TextView emergencyMessageTextView;
    public Handler emergencyMessageHandler = new Handler();
    /**
     * Set by playMissionMusic. resumeGame resumes music only when this is true, so resuming during
     * the intro does not start music before the mission does.
     */
    public boolean musicStarted;
    /**
     * When true, pauseGame leaves the music running. onResume puts it back to false each time the
     * screen returns.
     */
    public boolean keepMusicPlaying;
    /**
     * Intro timer, created only for non-training games and null in training. pauseGame and
     * resumeGame save and restore its play time.
     */
    public ObjectAnimator cockpitFadeAnimator;
    public ObjectAnimator mainFadeAnimator;
    public TypeWriter bigMessageTypeWriter;
    /**
     * Landscape sizes: screenWidth is the long side and screenHeight the short side, whatever the
     * current orientation.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Play times saved by pauseGame. resumeGame reads a value of 0 as nothing to resume and puts
     * each back to 0 after using it.
     */
    public long cockpitAnimationPosition;
    public long mainAnimationPosition;
    public Handler missionStartHandler = new Handler();

    /**
     * After delay ms, types message into bigMessageTypeWriter at 0.7 alpha and resets the fade
     * timer, so the newest message always gets a full 8000 ms. Example: onCreate passes 2000, so
     * the text starts at 2 s, begins fading at 10 s and reaches 0 at 10.5 s.
     */
    public void showMessage(long delay, final String message) {
        // A new Handler is made for every call, so these delayed runnables are not removed by any
        // removeCallbacksAndMessages in this class, and each one runs.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        bigMessageTypeWriter.animateText(message);
                        // Cancelling first keeps an older fade still running from pulling the new
                        // text's alpha down.
                        messageAnimator.cancel();
                        bigMessageTypeWriter.setAlpha(0.7f);
                        // Drops the previous message's pending fade trigger, so two messages close
                        // together fade on the later one's schedule only.
                        messageHandler.removeCallbacksAndMessages(null);
                        messageHandler.sendEmptyMessageDelayed(0, 8000);
                    }
                }, delay);
    }

    /**
     * Shows the string resource at 0.7 alpha and then flips it between 0.7 and 0 every 500 ms for
     * as long as emergencyMessageVisible stays true.
     */
    public void showEmergencyMessage(int message) {
        emergencyMessageTextView.setText(message);
        emergencyMessageTextView.setAlpha(0.7f);
        emergencyMessageVisible = true;
        // A blink already running is dropped, so only one loop flips the alpha.
        emergencyMessageHandler.removeCallbacksAndMessages(null);

        // Blinks the message every 500 ms until it is hidden
        emergencyMessageHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // An exact compare with 0 works because this runnable and the methods
                        // around it only ever set 0.7f or 0.0f on this view.
                        if (emergencyMessageTextView.getAlpha() == 0) {
                            emergencyMessageTextView.setAlpha(0.7f);
                        } else {
                            emergencyMessageTextView.setAlpha(0.0f);
                        }

                        if (emergencyMessageVisible) {
                            emergencyMessageHandler.postDelayed(this, 500);
                        } else {
                            // If a run finds the flag cleared, it leaves the text hidden and stops
                            // posting itself.
                            emergencyMessageTextView.setAlpha(0.0f);
                        }
                    }
                }, 500);
    }

    /**
     * Stops the blink at once: alpha goes to 0, the flag is cleared, and the pending runnable is
     * removed. With no message showing, it only sets alpha 0 again.
     */
    public void hideEmergencyMessage() {
        emergencyMessageTextView.setAlpha(0.0f);
        emergencyMessageVisible = false;
        emergencyMessageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * addView places a new child on top, so this is called after views are added to mainLayout to
     * lift the cockpit frame and HUD above them. Each call moves a view to the top in turn, so
     * bigMessageTypeWriter ends topmost and cockpitImageView lowest of these.
     */
    public void bringOverlaysToFront() {

        cockpitImageView.bringToFront();
        pauseImageView.bringToFront();
        shootImageView.bringToFront();
        lifeProgressBar.bringToFront();
        pointsView.bringToFront();
        highScoreView.bringToFront();
        joystick.bringToFront();
        crosshair.bringToFront();
        shootModeImageView.bringToFront();
        weaponTypeImageView.bringToFront();
        energyPulseImageView.bringToFront();
        messageTypeWriter.bringToFront();
        emergencyMessageTextView.bringToFront();
        bigMessageTypeWriter.bringToFront();
    }

    /**
     * Freezes the session: music, loop thread, ship, particles, asteroids, enemies, the intro
     * animators and typing. Aim targets are zeroed so the crosshair does not keep moving.
     */
    public void pauseGame() {

        if (!missionEnding && MusicPlayer.getInstance().enabled && !keepMusicPlaying)
            MusicPlayer.getInstance().pause();

        // Steering input is ignored until resumeGame enables the joystick again.
        joystick.disabled = true;
        GameState.getInstance().targetX = 0;
        GameState.getInstance().targetY = 0;

        // Stops the loop thread that posts frame messages. resumeGame starts a new thread only
        // when loop.thread is null.
        if (crosshairUpdater.loop.thread != null) {
            crosshairUpdater.loop.thread.interrupt();
        }

        // With running false, every block of frame case 3 is skipped, and showPauseDialog and
        // onPause return early.
        GameState.getInstance().running = false;
        GameState.getInstance().session.spaceship.stop();
        // A shallow clone is walked, so the loop does not run over activeSprites itself while each
        // particle's onPause runs.
        ArrayList<Particle> particles =
                (ArrayList<Particle>) SpriteManager.getInstance().activeSprites.clone();

        for (Particle p : particles) {
            p.onPause();
        }

        // Only the clone is emptied. activeSprites keeps every particle for resumeGame to call
        // onResume on.
        particles.clear();
        ArrayList<Asteroid> asteroids = AsteroidManager.getInstance().asteroids;

        if (asteroids != null) {
            for (Asteroid a : asteroids) {
                a.paused = true;
                // The rotation and fade positions are kept in rotationPlayTime and fadePlayTime.
                // resumeGame reapplies them after calling start().
                a.rotationPlayTime = a.rotationAnimator.getCurrentPlayTime();
                a.rotationAnimator.cancel();

                // Only asteroids that have a fade animator save a fade position. The rest keep
                // their old fadePlayTime.
                if (a.fadeAnimator != null) {
                    a.fadePlayTime = a.fadeAnimator.getCurrentPlayTime();
                    a.fadeAnimator.cancel();
                }
            }
        }

        if (particle.RingManager.getInstance().particles != null) {
            synchronized (particle.RingManager.getInstance().particles) {
                Iterator<particle.Ring> iterator = particle.RingManager.getInstance().particles.iterator();

                while (iterator.hasNext()) {
                    particle.Ring ring = iterator.next();
                    Objects.requireNonNull(ring);
                }
            }
        }

        // Each enemy pauses while the enemies lock is held. addEnemies and removeEnemies take the
        // same lock.
        if (EnemyRegistry.getInstance().enemies != null) {
            synchronized (EnemyRegistry.getInstance().enemies) {
                Iterator<Enemy> iterator = EnemyRegistry.getInstance().enemies.iterator();

                while (iterator.hasNext()) {
                    Enemy e = iterator.next();
                    e.pause();
                }
            }
        }

        // Saves how far the 3000 ms layout fade-in had got, so a pause during it resumes from that
        // point.
        if (mainFadeAnimator != null) {
            mainAnimationPosition = mainFadeAnimator.getCurrentPlayTime();
            mainFadeAnimator.cancel();
        }

        // Sound effect 17 is paused together with the intro timer, and resumeGame resumes it
        // together with that timer.
        if (cockpitFadeAnimator != null) {
            cockpitAnimationPosition = cockpitFadeAnimator.getCurrentPlayTime();
            cockpitFadeAnimator.cancel();

            if (SoundEffects.getInstance().enabled) {
                SoundEffects.getInstance().pause(17);
            }
        }

        bigMessageTypeWriter.skipAnimation = true;

        // The shield blink is hidden during the pause. resumeGame shows it again if the shield is
        // still 0.
        hideEmergencyMessage();
    }

    /**
     * Returns at once when already paused, so back presses and onPause during a pause do not stack
     * a second dialog. During a mission end, the game is frozen but no dialog opens.
     */
    public void showPauseDialog() {

        if (!GameState.getInstance().running) return;
        pauseGame();

        if (!missionEnding) {
            PauseDialogFragment dialog = new PauseDialogFragment();
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Picks music by current sector type: 0 and 1 pass -1 as the resource, 2 to 6 map to three raw
     * tracks, and any other type plays nothing but still sets musicStarted. If the activity is
     * finishing or destroyed, it returns before musicStarted is set.
     */
    public void playMissionMusic() {
        if (isFinishing() || isDestroyed()) return;
        switch (GameState.getInstance().session.primaryRoute.currentSector.type) {
            case 0:
            case 1:
                MusicPlayer.getInstance().play(this, -1, 0);
                break;

            case 2:
                MusicPlayer.getInstance().play(this, R.raw.creepalong, 0);
                break;

            case 3:
            case 4:
            case 5:
                MusicPlayer.getInstance().play(this, R.raw.novel, 0);
                break;

            case 6:
                MusicPlayer.getInstance().play(this, R.raw.clubfight, 0);
                break;

            default:
                break;
        }

        musicStarted = true;
    }

    /**
     * End of the intro: the star field leaves its intro mode and the mission music starts, which is
     * what training does at once.
     */
    public void startMission() {
        universe.setMode(0);
        playMissionMusic();
    }

    /**
     * Mirrors pauseGame in roughly the same order. It returns at once when already running, so a
     * second resume request does nothing.
     */
    public void resumeGame() {
        if (GameState.getInstance().running) return;

        if (MusicPlayer.getInstance().enabled && musicStarted) {
            MusicPlayer.getInstance().resume();
        }

        joystick.disabled = false;

        // Walks activeSprites itself, unlike pauseGame's clone.
        for (Particle p : SpriteManager.getInstance().activeSprites) {
            p.onResume();
        }

        if (crosshairUpdater.loop.thread == null) {
            crosshairUpdater.loop.thread = new Thread(crosshairUpdater.loop);
            crosshairUpdater.loop.thread.start();
        }

        // running is set before the world restarts, so the next frame message carries out its view
        // work again.
        GameState.getInstance().running = true;
        ArrayList<Asteroid> asteroids = AsteroidManager.getInstance().asteroids;

        if (asteroids != null) {
            for (Asteroid a : asteroids) {
                a.paused = false;

                // An asteroid fading out resumes only its fade, and the others resume rotation.
                // start() begins at play time 0, so setCurrentPlayTime must come after it to jump
                // back to the saved position.
                if (!a.fadingOut) {
                    a.rotationAnimator.start();
                    a.rotationAnimator.setCurrentPlayTime(a.rotationPlayTime);
                }

                if (a.fadeAnimator != null && a.fadingOut) {
                    a.fadeAnimator.start();
                    a.fadeAnimator.setCurrentPlayTime(a.fadePlayTime);
                }
            }
        }

        if (particle.RingManager.getInstance().particles != null) {
            synchronized (particle.RingManager.getInstance().particles) {
                Iterator<particle.Ring> iterator = particle.RingManager.getInstance().particles.iterator();

                while (iterator.hasNext()) {
                    particle.Ring ring = iterator.next();
                    Objects.requireNonNull(ring);
                }
            }
        }

        // Enemies resume under the same enemies lock that pauseGame held.
        if (EnemyRegistry.getInstance().enemies != null) {
            synchronized (EnemyRegistry.getInstance().enemies) {
                Iterator<Enemy> iterator = EnemyRegistry.getInstance().enemies.iterator();

                while (iterator.hasNext()) {
                    Enemy e = iterator.next();
                    e.resume();
                }
            }
        }

        // A saved position is used once and then zeroed, so a later resume does not replay the
        // fade.
        if (mainAnimationPosition != 0) {
            mainFadeAnimator.start();
            mainFadeAnimator.setCurrentPlayTime(mainAnimationPosition);
            mainAnimationPosition = 0;
        }

        // If the intro was still running, shooting and steering are locked again as in onCreate,
        // since the joystick was enabled above.
        if (cockpitAnimationPosition != 0) {
            cockpitFadeAnimator.start();
            cockpitFadeAnimator.setCurrentPlayTime(cockpitAnimationPosition);
            cockpitAnimationPosition = 0;
            shootImageView.setEnabled(false);
            joystick.disabled = true;

            if (SoundEffects.getInstance().enabled) {
                SoundEffects.getInstance().resume(17);
            }
        }

        bigMessageTypeWriter.resumeTyping();

        // Restores the blink that pauseGame hid, for a ship whose shield is still at 0.
        if (GameState.getInstance().session.spaceship.life == 0) {
            showEmergencyMessage(R.string.emergency_message_shield_out);
        }
    }

    /**
     * During play, back pauses the game and opens the dialog. When already paused, the press goes
     * to backPressedDispatcher.
     */
    @Override
    public void onBackPressed() {
        if (GameState.getInstance().running) {
            showPauseDialog();
        } else {
            backPressedDispatcher.onBackPressed();
        }
    }

    /**
     * Order matters here: GameState is reset, managers are set up for the game type, the ship is
     * reset, bitmaps are scaled and particle pools created, and only then are the views bound. The
     * loop thread starts last, because its frame messages touch those views and pools.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        screenWidth = GameDatabase.getInstance().getLongSide(this);
        screenHeight = GameDatabase.getInstance().getShortSide(this);

        GameState state = GameState.getInstance();
        state.running = true;
        state.pendingPoints = 0;
        state.targetX = 0;
        state.targetY = 0;
        state.cursorX = 0;
        state.cursorY = 0;
        // Publishing gameEventHandler through GameState lets code outside this activity post the
        // numbered messages it handles, always onto the main thread.
        state.handler = gameEventHandler;
        state.context = this;
        state.points = 0;
        state.asteroidsDestroyed = 0;
        state.ringsCollected = 0;
        state.enemiesDestroyed = 0;
        state.missionCompleted = false;
        state.campaignFinished = false;
        state.choseYes = false;
        // gameType 0 is the arcade mode, whose high score keys start with arcade. It starts all
        // three world managers and puts the campaign counter and current sector back to 0. Other
        // types start only the manager for the current sector type.
        byte gameType = state.gameType;

        if (gameType == 0) {
            AsteroidManager.getInstance().initialize(GameState.getInstance().context, false);
            particle.RingManager.getInstance().init(GameState.getInstance().context);
            EnemyRegistry.getInstance().init(GameState.getInstance().context);
            GameState.getInstance().session.completedMissions = 0;
            // Sector type 0 is forced here, so arcade plays the case 0 music and shows the
            // asteroid start message.
            GameState.getInstance().session.primaryRoute.currentSector.type = 0;
            GameState.getInstance().session.primaryRoute.currentSector.tier = 0;

        } else {
            // Training, gameType 2, asks AsteroidManager for its training setup. Campaign asks for
            // the normal one.
            boolean training = gameType == 2;

            // Sector type 0 starts asteroids, 1 starts rings, and 2 through 6 start enemies. Any
            // other value starts no manager.
            switch (GameState.getInstance().session.primaryRoute.currentSector.type) {
                case 0:
                    AsteroidManager.getInstance().initialize(GameState.getInstance().context, training);
                    break;

                case 1:
                    particle.RingManager.getInstance().init(GameState.getInstance().context);
                    break;

                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    EnemyRegistry.getInstance().init(GameState.getInstance().context);
                    break;

                default:
                    break;
            }
        }

        // Gives the ship a callback bound to this activity and resets state, phase and energy.
        // onRestoreInstanceState repeats the same three resets.
        GameState.getInstance().session.spaceship.callback = new ShipCallback(this);
        GameState.getInstance().session.spaceship.state = 1;
        GameState.getInstance().session.spaceship.phase = 0;
        GameState.getInstance().session.spaceship.energy =
                GameState.getInstance().session.spaceship.maxEnergy;

        // Laser bitmaps are scaled to the short side of the screen
        SpriteManager spriteManager = SpriteManager.getInstance();
        int shortSide = GameDatabase.getInstance().getShortSide(this);
        // Example: a 1080 px short side gives laserHeight (int)(1080 / 4.67) = 231. A 100x400
        // laser bitmap then becomes (int)(0.25 * 231) = 57 px wide and 231 px tall.
        int laserHeight = (int) (shortSide / 4.67);
        Bitmap laser = BitmapFactory.decodeResource(getResources(), R.drawable.laser);
        float laserRatio = (float) laser.getWidth() / laser.getHeight();
        float scaledHeight = laserHeight;
        spriteManager.laserBitmap =
                Bitmap.createScaledBitmap(laser, (int) (laserRatio * scaledHeight), laserHeight, true);
        Bitmap enemyLaser = BitmapFactory.decodeResource(getResources(), R.drawable.enemylaser);
        spriteManager.enemyLaserBitmap = Bitmap.createScaledBitmap(enemyLaser,
                (int) ((float) enemyLaser.getWidth() / enemyLaser.getHeight() * scaledHeight), laserHeight, true);
        // torpedoBitmap decodes the enemylaser drawable a second time at the same height, giving a
        // bitmap separate from enemyLaserBitmap, and onDestroy recycles each one on its own.
        Bitmap altEnemyLaser = BitmapFactory.decodeResource(getResources(), R.drawable.enemylaser);
        spriteManager.torpedoBitmap = Bitmap.createScaledBitmap(altEnemyLaser,
                (int) ((float) altEnemyLaser.getWidth() / altEnemyLaser.getHeight() * scaledHeight), laserHeight,
                true);
        Bitmap enemyRing = BitmapFactory.decodeResource(getResources(), R.drawable.enemyring);
        spriteManager.enemyRingBitmap = Bitmap.createScaledBitmap(enemyRing,
                (int) ((float) enemyRing.getWidth() / enemyRing.getHeight() * scaledHeight), laserHeight, true);
        // The proton laser is half the short side: 540 px tall on a 1080 px screen, against 231
        // for the other shots.
        int protonHeight = shortSide / 2;
        Bitmap protonLaser = BitmapFactory.decodeResource(getResources(), R.drawable.proton_laser);
        spriteManager.protonLaserBitmap = Bitmap.createScaledBitmap(protonLaser,
                (int) (protonHeight * ((float) protonLaser.getWidth() / protonLaser.getHeight())), protonHeight,
                true);
        // New lists are made on every launch because onDestroy sets activeSprites and the pools to
        // null. They must exist before any view or loop code makes particles.
        spriteManager.activeSprites = new ArrayList<>();
        spriteManager.pooledMovingSprites = new ArrayList<>();
        spriteManager.pooledPulsingSprites = new ArrayList<>();
        spriteManager.pooledDrifts = new ArrayList<>();
        spriteManager.pooledShrinks = new ArrayList<>();
        spriteManager.pooledFades = new ArrayList<>();
        spriteManager.pooledBouncingSprites = new ArrayList<>();
        spriteManager.pooledDecayingSprites = new ArrayList<>();
        spriteManager.drawList = new ArrayList<>();
        spriteManager.finishedList = new ArrayList<>();

        // The layout is inflated here, so every findViewById in this method has to come after this
        // line.
        setContentView(R.layout.activity_game);
        mainLayout = findViewById(R.id.mainLayout);
        universe = findViewById(R.id.universe);
        // Touches on the star field go to AimTouchListener. The fire button has its own listener
        // below.
        universe.setOnTouchListener(new AimTouchListener(this));
        cockpitImageView = findViewById(R.id.cockpitImageView);
        Bitmap image = BitmapFactory.decodeResource(getResources(),
                GameState.getInstance().session.spaceship.getCockpitResource());
        cockpitImageView.setImageBitmap(image);
        pauseImageView = findViewById(R.id.pauseImageView);
        pauseImageView.setOnClickListener(new PauseButtonClickListener(this));
        highScoreView = findViewById(R.id.highScoreView);

        // The high score is shown only in arcade mode. difficulty picks the key, and any other
        // value shows 0.
        if (GameState.getInstance().gameType == 0) {
            int highScore = 0;

            if (GameState.getInstance().session.difficulty == 0) {
                highScore = PrefsHolder.getInstance().prefs.getInt("arcade_easy_highscore", 0);

            } else if (GameState.getInstance().session.difficulty == 1) {
                highScore = PrefsHolder.getInstance().prefs.getInt("arcade_normal_highscore", 0);
            }

            highScoreView.setText(getString(R.string.highscore) + " " + highScore);

        } else {
            highScoreView.setVisibility(View.GONE);
        }

        pointsView = findViewById(R.id.pointsView);
        pointsView.setText(getString(R.string.points) + " " + GameState.getInstance().points);
        shootImageView = findViewById(R.id.shootImageView);
        shootImageView.setOnTouchListener(new CrossHairFireTouchListener(this));
        joystick = findViewById(R.id.joystick);
        // A larger divider gives a smaller movementRange. A 1920x1080 screen averages 1500, which
        // is 37.5 with the default divider of 40 and 30 with speed level 1.
        int divider = 40;

        // speedLevel 1 gives divider 50, 2 gives 44, 4 gives 37 and 5 gives 34. Level 3 and any
        // other value keep 40, so on 1920x1080 the range climbs from 30 at level 1 to about 44.1
        // at level 5.
        switch (GameState.getInstance().session.spaceship.speedLevel) {
            case 1:
                divider = 50;
                break;

            case 2:
                divider = 44;
                break;

            case 4:
                divider = 37;
                break;

            case 5:
                divider = 34;
                break;

            default:
                break;
        }

        movementRange = ((float) (screenHeight + screenWidth) / 2) / divider;
        joystick.setMovementRange(movementRange);
        // Integer math here: (1080 + 1920) / 2 / 30 = 50 px of inner padding on a 1920x1080
        // screen.
        joystick.setInnerPadding((screenHeight + screenWidth) / 2 / 30);
        joystick.setOnJostickMovedListener(joystickListener);
        lifeProgressBar = findViewById(R.id.lifeProgressBar);
        // The shield bar's maximum comes from the ship's defence, and its value from the current
        // life.
        lifeProgressBar.setMax(GameState.getInstance().session.spaceship.maxDefense());
        lifeProgressBar.setProgress(GameState.getInstance().session.spaceship.life);
        shootModeImageView = findViewById(R.id.shootModeImageView);
        shootModeImageView.setOnClickListener(new ShootModeToggleListener(this));
        weaponTypeImageView = findViewById(R.id.weaponTypeImageView);
        weaponTypeImageView.setOnClickListener(new WeaponCycleClickListener(this));
        energyPulseImageView = findViewById(R.id.energyPulseImageView);
        energyPulseImageView.setOnClickListener(new EnergyPulseClickListener(this));
        energyPulseEffect = findViewById(R.id.energyPulseEffect);

        messageTypeWriter = findViewById(R.id.messageTypeWriter);
        // The small message fades from 0.7 to 0 in 500 ms. messageTypeWriterHandler starts this
        // fade later.
        messageTypeWriterAnimator = ObjectAnimator.ofFloat(messageTypeWriter, "alpha", 0.7f, 0.0f);
        messageTypeWriterAnimator.setDuration(500);
        bigMessageTypeWriter = findViewById(R.id.bigMessageTypeWriter);
        bigMessageTypeWriter.setCharacterDelay(30);
        messageAnimator = ObjectAnimator.ofFloat(bigMessageTypeWriter, "alpha", 0.7f, 0.0f);
        messageAnimator.setDuration(500);
        emergencyMessageTextView = findViewById(R.id.emergencyMessageTextView);
        crosshair = findViewById(R.id.crossHairImageView);
        // The crosshair starts at its own screen centre. If crosshair.screenHeight is 1080,
        // halfSize is (int)(1080 * 0.05 / 2) = 27, and with movementRange 37.5 the moveRange is
        // 37.5 * 6 - 27 = 198.
        crosshair.inputRange = movementRange;
        crosshair.crossHairX = crosshair.screenWidth / 2;
        crosshair.crossHairY = crosshair.screenHeight / 2;
        crosshair.halfSize = (int) (crosshair.screenHeight * 0.05f / 2.0f);
        crosshair.moveRange = movementRange * 6.0f - crosshair.halfSize;
        byte type = GameState.getInstance().session.primaryRoute.currentSector.type;

        // Non-training games announce the sector type after 2000 ms: asteroids, rings, space
        // battle, or one shared text for types 3 to 6. Training shows its own text after 1000 ms.
        if (GameState.getInstance().gameType != 2) {
            switch (type) {
                case 0:
                    showMessage(2000, getString(R.string.game_type_asteroids_starting));
                    break;

                case 1:
                    showMessage(2000, getString(R.string.game_type_rings_starting));
                    break;

                case 2:
                    showMessage(2000, getString(R.string.game_type_space_battle_starting));
                    break;

                case 3:
                case 4:
                case 5:
                case 6:
                    showMessage(2000, getString(R.string.game_type_enemy_starting));
                    break;

                default:
                    break;
            }

        } else {
            showMessage(1000, getString(R.string.game_type_training_starting));
        }

        // A ship that starts with no shield left begins blinking the warning at once.
        if (GameState.getInstance().session.spaceship.life == 0) {
            showEmergencyMessage(R.string.emergency_message_shield_out);
        }

        // The black window background shows through while mainLayout fades from alpha 0 to 1 over
        // 3000 ms.
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        mainFadeAnimator = ObjectAnimator.ofFloat(mainLayout, "alpha", 0, 1);
        mainFadeAnimator.setDuration(3000);
        mainFadeAnimator.start();

        // Intro sequence: shooting and steering start locked
        if (GameState.getInstance().gameType != 2) {
            // Star field mode 1 runs during the intro. startMission later switches it to mode 0.
            universe.setMode(1);
            // Alpha goes from 1.0 to 1.0, so nothing visible changes. The animator only measures
            // 6000 ms before its listener receives the end.
            cockpitFadeAnimator = ObjectAnimator.ofFloat(cockpitImageView, "alpha", 1.0f, 1.0f);
            cockpitFadeAnimator.setDuration(6000);
            cockpitFadeAnimator.addListener(new EnableAfterAnimationListener(this));
            cockpitFadeAnimator.start();

            if (SoundEffects.getInstance().enabled) {
                // Sound 17 starts with the intro timer. pauseGame and resumeGame pause and resume
                // it alongside that timer.
                SoundEffects.getInstance().play(this, 17);
            }

            shootImageView.setEnabled(false);
            joystick.disabled = true;

        } else {
            // Training has no intro. It runs the same two steps as startMission right away, and
            // cockpitFadeAnimator stays null.
            universe.setMode(0);
            playMissionMusic();
        }

        // The loop thread starts last, once the views, pools and handler it works through all
        // exist.
        crosshairUpdater = new CrosshairUpdater(this, gameEventHandler, universe, crosshair);
        if (crosshairUpdater.loop.thread == null) {
            crosshairUpdater.loop.thread = new Thread(crosshairUpdater.loop);
            crosshairUpdater.loop.thread.start();
        }
    }

    /**
     * A campaign (gameType 1) is saved first. The score counts only if it beats the stored best:
     * points in arcade, score in campaign. Other types or difficulties write nothing, and
     * commit() writes synchronously.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (GameState.getInstance().gameType == 1) {
            GameDatabase.getInstance().saveCampaign(this);
        }

        byte gameType = GameState.getInstance().gameType;
        int difficulty = GameState.getInstance().session.difficulty;
        String key = null;
        int score = 0;

        if (gameType == 0) {
            if (difficulty == 0) {
                key = "arcade_easy_highscore";
                score = GameState.getInstance().points;
            } else if (difficulty == 1) {
                key = "arcade_normal_highscore";
                score = GameState.getInstance().points;
            }
        } else if (gameType == 1) {
            if (difficulty == 0) {
                key = "campaign_easy_highscore";
                score = GameState.getInstance().session.score;
            } else if (difficulty == 1) {
                key = "campaign_normal_highscore";
                score = GameState.getInstance().session.score;
            }
        }

        // Example: arcade on easy with 1200 points and a stored 900 writes 1200. With a stored
        // 1500, nothing is written.
        if (key != null) {
            int best = PrefsHolder.getInstance().prefs.getInt(key, 0);

            if (score > best) {
                PrefsHolder holder = PrefsHolder.getInstance();
                holder.editor.putInt(key, score);
                holder.editor.commit();
            }
        }

        // The loop is interrupted before the views and lists it touches are taken down below.
        if (crosshairUpdater.loop.thread != null) {
            crosshairUpdater.loop.thread.interrupt();
        }

        pointsView = null;
        highScoreView = null;
        // Every child view goes at once, including HUD, particle, asteroid, ring and enemy views,
        // before the managers are emptied.
        mainLayout.removeAllViews();
        mainLayout = null;
        cockpitImageView.setImageDrawable(null);

        SpriteManager spriteManager = SpriteManager.getInstance();
        // Each live particle is reset before activeSprites is emptied. The pools are cleared
        // without a reset.
        if (spriteManager.activeSprites != null) {
            for (Particle particle : spriteManager.activeSprites) {
                particle.onReset();
            }
            spriteManager.activeSprites.clear();
        }
        spriteManager.pooledMovingSprites.clear();
        spriteManager.pooledPulsingSprites.clear();
        spriteManager.pooledDrifts.clear();
        spriteManager.pooledShrinks.clear();
        spriteManager.pooledFades.clear();
        spriteManager.pooledBouncingSprites.clear();
        spriteManager.pooledDecayingSprites.clear();
        // drawList and finishedList are cleared under the same locks that frame case 3 holds.
        // Unlike activeSprites and the pools, they are not set to null.
        synchronized (spriteManager.drawList) {
            spriteManager.drawList.clear();
        }
        synchronized (spriteManager.finishedList) {
            spriteManager.finishedList.clear();
        }
        // Recycles the five shot bitmaps scaled in onCreate. The next launch decodes them again.
        spriteManager.laserBitmap.recycle();
        spriteManager.enemyLaserBitmap.recycle();
        spriteManager.protonLaserBitmap.recycle();
        spriteManager.torpedoBitmap.recycle();
        spriteManager.enemyRingBitmap.recycle();
        spriteManager.activeSprites = null;
        spriteManager.pooledMovingSprites = null;
        spriteManager.pooledPulsingSprites = null;
        spriteManager.pooledDrifts = null;
        spriteManager.pooledShrinks = null;
        spriteManager.pooledFades = null;
        spriteManager.pooledBouncingSprites = null;
        spriteManager.pooledDecayingSprites = null;

        // The ring list and pool are emptied and dropped, the ring bitmap is recycled, the static
        // context is cleared, and both ring queues are emptied.
        particle.RingManager ringManager = particle.RingManager.getInstance();
        if (ringManager.particles != null) {
            for (particle.Ring ring : ringManager.particles) {
                Objects.requireNonNull(ring);
            }
            ringManager.particles.clear();
        }
        if (ringManager.pool != null) {
            ringManager.pool.clear();
        }
        if (ringManager.ringBitmap != null) {
            ringManager.ringBitmap.recycle();
        }
        particle.RingManager.context = null;
        ringManager.particles = null;
        ringManager.pool = null;
        ringManager.clearAddQueue();
        ringManager.clearRemoveQueue();

        // For each enemy, its fade is cancelled, its gunner stopped and dead set to true before
        // the list is emptied. Both pools and the bitmap then go, and the spawn and remove queues
        // are cleared.
        EnemyRegistry registry = EnemyRegistry.getInstance();
        if (registry.enemies != null) {
            for (Enemy enemy : registry.enemies) {
                if (enemy.fadeAnimator != null) {
                    enemy.fadeAnimator.cancel();
                }
                enemy.stopGunner();
                enemy.dead = true;
            }
            registry.enemies.clear();
        }
        if (registry.aimingPool != null) {
            registry.aimingPool.clear();
        }
        if (registry.pool != null) {
            registry.pool.clear();
        }
        registry.aimingPool = null;
        registry.enemies = null;
        registry.pool = null;
        if (registry.enemyBitmap != null) {
            registry.enemyBitmap.recycle();
        }
        registry.clearSpawned();
        registry.clearRemoved();

        // Rotation and fade animators are cancelled before the asteroid list is emptied. The three
        // pools, three bitmaps and the static context are then released, and both queues are
        // cleared.
        AsteroidManager asteroidManager = AsteroidManager.getInstance();
        if (asteroidManager.asteroids != null) {
            for (Asteroid asteroid : asteroidManager.asteroids) {
                if (asteroid.rotationAnimator != null) {
                    asteroid.rotationAnimator.cancel();
                }
                if (asteroid.fadeAnimator != null) {
                    asteroid.fadeAnimator.cancel();
                }
            }
            asteroidManager.asteroids.clear();
        }
        if (asteroidManager.pool1 != null) {
            asteroidManager.pool1.clear();
        }
        if (asteroidManager.pool2 != null) {
            asteroidManager.pool2.clear();
        }
        if (asteroidManager.pool3 != null) {
            asteroidManager.pool3.clear();
        }
        if (asteroidManager.asteroidBitmap1 != null) {
            asteroidManager.asteroidBitmap1.recycle();
        }
        if (asteroidManager.asteroidBitmap2 != null) {
            asteroidManager.asteroidBitmap2.recycle();
        }
        if (asteroidManager.asteroidBitmap3 != null) {
            asteroidManager.asteroidBitmap3.recycle();
        }
        AsteroidManager.context = null;
        asteroidManager.asteroids = null;
        asteroidManager.pool1 = null;
        asteroidManager.pool2 = null;
        asteroidManager.pool3 = null;
        asteroidManager.clearSpawned();
        asteroidManager.clearRemoved();

        if (GameState.getInstance().session != null) {
            GameState.getInstance().session.spaceship.stop();
        }

        // A training run puts gameType back to 1 on exit, so the next GameActivity runs the
        // campaign path of onCreate.
        if (GameState.getInstance().gameType == 2) {
            GameState.getInstance().gameType = 1;
        }
    }

    /**
     * Leaving the screen during play pauses it and opens the pause dialog. When already paused,
     * nothing more happens.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!GameState.getInstance().running) return;
        showPauseDialog();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only arcade mode restores the ship. Every mode then resets the shield bar, ship state,
        // phase and energy.
        if (GameState.getInstance().gameType == 0) {
            hideEmergencyMessage();
            GameState.getInstance().session.spaceship.repairDefense();
        }
        // The shield bar is refreshed after any arcade repair so it shows the current life.
        lifeProgressBar.setMax(GameState.getInstance().session.spaceship.maxDefense());
        lifeProgressBar.setProgress(GameState.getInstance().session.spaceship.life);
        GameState.getInstance().session.spaceship.state = 1;
        GameState.getInstance().session.spaceship.phase = 0;
        GameState.getInstance().session.spaceship.energy =
                GameState.getInstance().session.spaceship.maxEnergy;
    }

    /**
     * Main-thread handler for the numbered events. what 0 resumes, 1 shows a text, 2 reports a
     * shield change, 3 is a frame, 4 shows a text and then ends the mission, and 5 is a hit. Other
     * codes are ignored.
     */
    public Handler gameEventHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Resume after the pause dialog
                case 0:
                    resumeGame();

                    break;

                case 1:
                    // message.obj must be a String. It is shown at once with the usual 8000 ms
                    // fade.
                    showMessage(0, (String) message.obj);
                    break;

                // Shield value changed
                case 2:
                    // The bar follows life, and the blink starts when life reaches 0 and stops for
                    // any other value.
                    lifeProgressBar.setProgress(GameState.getInstance().session.spaceship.life);

                    if (GameState.getInstance().session.spaceship.life == 0) {
                        showEmergencyMessage(R.string.emergency_message_shield_out);
                    } else {
                        hideEmergencyMessage();
                    }

                    break;

                // Frame update from the game loop
                case 3:
                    if (GameState.getInstance().running) {
                        // Energy above maxEnergy, not merely equal to it, counts as a ready pulse.
                        // The notice appears only on the change from INVISIBLE to VISIBLE, not on
                        // every frame while the icon stays shown.
                        boolean energyPulseReady =
                                GameState.getInstance().session.spaceship.energy >
                                        GameState.getInstance().session.spaceship.maxEnergy;

                        if (energyPulseReady &&
                                energyPulseImageView.getVisibility() == View.INVISIBLE) {
                            energyPulseImageView.setVisibility(View.VISIBLE);
                            messageTypeWriter.setText(R.string.energy_pulse_ready);
                            messageTypeWriter.setAlpha(0.7f);
                            messageTypeWriterAnimator.cancel();
                            messageTypeWriterHandler.removeCallbacksAndMessages(null);
                            messageTypeWriterHandler.sendEmptyMessageDelayed(0, 2000);
                        }
                    }

                    if (GameState.getInstance().running &&
                            GameState.getInstance().pendingPoints != 0) {
                        // Points gathered since the last frame are added to points once and then
                        // zeroed.
                        int pending = GameState.getInstance().pendingPoints;
                        // Example: points 300 and pendingPoints 50 show "350", and pendingPoints
                        // goes back to 0.
                        GameState.getInstance().points += pending;
                        pointsView.setText(getString(R.string.points) + " " +
                                GameState.getInstance().points);
                        GameState.getInstance().pendingPoints = 0;
                    }

                    // Finished particles go back to their pool and their views leave the layout.
                    // The list is cleared under the same lock, once every entry has been handled.
                    if (GameState.getInstance().running &&
                            SpriteManager.getInstance().finishedList.size() > 0) {
                        ArrayList<Particle> list = SpriteManager.getInstance().finishedList;
                        Iterator<Particle> iterator;

                        synchronized (list) {
                            iterator = list.iterator();

                            while (iterator.hasNext()) {
                                Particle p = iterator.next();
                                SpriteManager.getInstance().recycle(p);
                                mainLayout.removeView(p.imageView);
                            }
                            list.clear();
                        }
                    }

                    // Queued particles are activated and their views added. Since new views land
                    // on top, the top sprite views and the HUD are raised again afterwards.
                    if (GameState.getInstance().running &&
                            SpriteManager.getInstance().drawList.size() > 0) {
                        ArrayList<Particle> list = SpriteManager.getInstance().drawList;
                        Iterator<Particle> iterator;

                        synchronized (list) {
                            iterator = list.iterator();

                            while (iterator.hasNext()) {
                                Particle p = iterator.next();
                                SpriteManager.getInstance().activate(p);
                                mainLayout.addView(p.imageView);
                            }
                            list.clear();
                        }

                        SpriteManager.getInstance().bringTopViewsToFront();
                        bringOverlaysToFront();
                    }

                    // The crosshair view is placed by its centre minus halfSize. Every active
                    // particle's size and position are copied onto its view, and the star field is
                    // redrawn.
                    if (GameState.getInstance().running) {
                        universe.invalidate();
                        crosshair.setX(crosshair.crossHairX - crosshair.halfSize);
                        crosshair.setY(crosshair.crossHairY - crosshair.halfSize);

                        SpriteManager spriteManager = SpriteManager.getInstance();
                        for (int i = 0; i < spriteManager.activeSprites.size(); i++) {
                            Particle particle = spriteManager.activeSprites.get(i);
                            ViewGroup.MarginLayoutParams layoutParams =
                                    (ConstraintLayout.LayoutParams) particle.imageView.getLayoutParams();
                            layoutParams.width = particle.drawWidth;
                            layoutParams.height = particle.drawHeight;
                            particle.imageView.setLayoutParams(layoutParams);
                            particle.imageView.setX(particle.drawX);
                            particle.imageView.setY(particle.drawY);
                        }
                    }

                    // Each world queue is handled removals first, then additions, behind running
                    // and a null check on the queue. The same order holds for asteroids, rings and
                    // enemies.
                    if (GameState.getInstance().running &&
                            AsteroidManager.getInstance().removed != null &&
                            AsteroidManager.getInstance().removed.size() > 0) {
                        removeAsteroids(AsteroidManager.getInstance().removed);
                    }

                    if (GameState.getInstance().running &&
                            AsteroidManager.getInstance().spawned != null &&
                            AsteroidManager.getInstance().spawned.size() > 0) {
                        addAsteroids(AsteroidManager.getInstance().spawned);
                    }

                    if (GameState.getInstance().running) {
                        AsteroidManager asteroidManager = AsteroidManager.getInstance();

                        if (asteroidManager.asteroids != null) {
                            for (int i = 0; i < asteroidManager.asteroids.size(); i++) {
                                Asteroid asteroid = asteroidManager.asteroids.get(i);

                                // Only resize asteroids that are on screen
                                if (Rect.intersects(asteroid.screenRect, asteroid.getBounds())) {
                                    ViewGroup.MarginLayoutParams layoutParams =
                                            (ConstraintLayout.LayoutParams) asteroid.imageView.getLayoutParams();
                                    layoutParams.width = asteroid.width;
                                    layoutParams.height = asteroid.height;
                                    asteroid.imageView.setLayoutParams(layoutParams);
                                }

                                // Position is set for every asteroid, whether on screen or not.
                                // Only the resize depends on the intersect test.
                                asteroid.imageView.setX(asteroid.left);
                                asteroid.imageView.setY(asteroid.top);
                            }
                        }
                    }

                    if (GameState.getInstance().running &&
                            particle.RingManager.getInstance().removeQueue != null &&
                            particle.RingManager.getInstance().removeQueue.size() > 0) {
                        removeRings(particle.RingManager.getInstance().removeQueue);
                    }

                    if (GameState.getInstance().running &&
                            particle.RingManager.getInstance().addQueue != null &&
                            particle.RingManager.getInstance().addQueue.size() > 0) {
                        addRings(particle.RingManager.getInstance().addQueue);
                    }

                    if (GameState.getInstance().running) {
                        // Ring views get their layouts applied every running frame, after the add
                        // and remove queues are handled.
                        particle.RingManager.getInstance().applyAllLayouts();
                    }

                    if (GameState.getInstance().running &&
                            EnemyRegistry.getInstance().removed != null &&
                            EnemyRegistry.getInstance().removed.size() > 0) {
                        removeEnemies(EnemyRegistry.getInstance().removed);
                    }

                    if (GameState.getInstance().running &&
                            EnemyRegistry.getInstance().spawned != null &&
                            EnemyRegistry.getInstance().spawned.size() > 0) {
                        addEnemies(EnemyRegistry.getInstance().spawned);
                    }

                    if (GameState.getInstance().running) {
                        // The enemy registry updates once per running frame, after its queues are
                        // handled.
                        EnemyRegistry.getInstance().update();
                    }

                    break;

                // Message followed by the end of the mission
                case 4:
                    // arg1 is the delay in ms. The mission-end runnable runs 5000 ms after the
                    // text starts, so arg1 3000 ends the mission at 8000 ms. It is posted on a
                    // fresh Handler and does not check running.
                    long delay = message.arg1;
                    showMessage(delay, (String) message.obj);

                    new Handler().postDelayed(new MissionEndRunnable(GameActivity.this), delay + 5000);

                    break;

                // The ship was hit
                case 5:
                    // Training ignores hits. With life 2, a hit shakes the layout and leaves 1.
                    // The next hit leaves 0 and starts the blink, and a hit at 0 is game over.
                    if (GameState.getInstance().gameType != 2) {
                        if (GameState.getInstance().session.spaceship.life > 0) {
                            AnimatorSet anim = new AnimatorSet();
                            ObjectAnimator scaleXBack =
                                    ObjectAnimator.ofFloat(mainLayout, "scaleX", 1.0f);
                            scaleXBack.setDuration(25);
                            ObjectAnimator scaleXUp =
                                    ObjectAnimator.ofFloat(mainLayout, "scaleX", 1.03f);
                            scaleXUp.setDuration(25);
                            ObjectAnimator scaleYBack =
                                    ObjectAnimator.ofFloat(mainLayout, "scaleY", 1.0f);
                            scaleYBack.setDuration(25);
                            ObjectAnimator scaleYUp =
                                    ObjectAnimator.ofFloat(mainLayout, "scaleY", 1.03f);
                            scaleYUp.setDuration(25);
                            // Each axis scales up to 1.03 for 25 ms and then back to 1.0 for 25
                            // ms, with both axes together, so the shake takes 50 ms.
                            anim.play(scaleXUp).before(scaleXBack);
                            anim.play(scaleYUp).before(scaleYBack);
                            anim.start();
                            GameState.getInstance().session.spaceship.life--;
                            lifeProgressBar.setProgress(GameState.getInstance().session.spaceship.life);

                            if (GameState.getInstance().session.spaceship.life == 0) {
                                showEmergencyMessage(R.string.emergency_message_shield_out);
                            }

                        } else {
                            // Game over freezes everything through pauseGame, then the game-over
                            // image fades in over 1500 ms. Overlays are raised after it, so the
                            // HUD stays above that image.
                            pauseGame();
                            ImageView gameOver = findViewById(R.id.gameOver);
                            gameOver.setVisibility(View.VISIBLE);
                            ObjectAnimator gameOverAnimation =
                                    ObjectAnimator.ofFloat(gameOver, "alpha", 0, 1);
                            gameOverAnimation.setDuration(1500);
                            gameOverAnimation.start();
                            gameOver.bringToFront();
                            bringOverlaysToFront();

                            if (MusicPlayer.getInstance().enabled) {
                                MusicPlayer musicPlayer = MusicPlayer.getInstance();
                                MediaPlayer mediaPlayer = musicPlayer.mediaPlayer;

                                // Music is paused and rewound to the start only when a player
                                // exists and is prepared.
                                if (mediaPlayer != null && musicPlayer.prepared) {
                                    mediaPlayer.pause();
                                    musicPlayer.mediaPlayer.seekTo(0);
                                }
                            }

                            if (SoundEffects.getInstance().enabled) {
                                SoundEffects soundEffects = SoundEffects.getInstance();

                                // Every tracked effect stream is stopped before sound 1 plays on
                                // its own.
                                for (int streamId : soundEffects.streamIds) {
                                    soundEffects.soundPool.stop(streamId);
                                }

                                SoundEffects.getInstance().play(GameActivity.this, 1);
                            }

                            // Campaign failures log the current sector id, as a string, under
                            // "story_mission_failed".
                            if (GameState.getInstance().gameType == 1) {
                                GameDatabase.getInstance().logSelectContent(
                                        FirebaseAnalytics.getInstance(GameActivity.this),
                                        "story_mission_failed",
                                        new StringBuilder()
                                                .append(GameState.getInstance().session.primaryRoute.currentSector.id)
                                                .toString());
                            }

                            new GameOverDialog(GameActivity.this, screenWidth, screenHeight).show();
                        }
                    }

                    break;

                default:
                    break;
            }
        }
    };

    public Joystick.JoystickMovedListener joystickListener =
            new Joystick.JoystickMovedListener() {
                // The stick's offset is the steering that GameLoop reads every frame.
                @Override
                public void onMoved(int pan, int tilt) {
                    GameState.getInstance().targetX = pan;
                    GameState.getInstance().targetY = tilt;
                }

                @Override
                public void onReleased() {
                    // Releasing the stick zeroes steering, as pauseGame does.
                    GameState.getInstance().targetX = 0;
                    GameState.getInstance().targetY = 0;
                }
            };

    /**
     * Each queued enemy enters enemies under its lock and leaves the pool of its kind, aimingPool
     * for AimingEnemy and pool otherwise. It then prepares its shot and gets its image added.
     * Afterwards the queue is emptied and views are restacked: aiming enemies, then drift and
     * shrink particles, top sprites and HUD.
     */
    public void addEnemies(final ArrayList<Enemy> spawned) {
        synchronized (spawned) {
            for (Enemy enemy : spawned) {
                EnemyRegistry registry = EnemyRegistry.getInstance();

                synchronized (registry.enemies) {
                    registry.enemies.add(enemy);
                }

                (enemy instanceof AimingEnemy ? registry.aimingPool : registry.pool).remove(enemy);
                enemy.prepareShot();
                mainLayout.addView(enemy.image);
            }
        }

        EnemyRegistry.getInstance().clearSpawned();
        EnemyRegistry registry = EnemyRegistry.getInstance();

        if (registry.enemies != null) {
            synchronized (registry.enemies) {
                // Walking backwards raises index 0 last, so the first aiming enemy in the list
                // ends topmost among them.
                for (int i = registry.enemies.size() - 1; i >= 0; i--) {
                    if (registry.enemies.get(i) instanceof AimingEnemy) {
                        registry.enemies.get(i).image.bringToFront();
                    }
                }
            }
        }

        SpriteManager spriteManager = SpriteManager.getInstance();

        // Drift and shrink particles are lifted above the enemy images just added.
        for (int i = 0; i < spriteManager.activeSprites.size(); i++) {
            if (spriteManager.activeSprites.get(i) instanceof DriftParticle
                    || spriteManager.activeSprites.get(i) instanceof ShrinkParticle) {
                spriteManager.activeSprites.get(i).imageView.bringToFront();
            }
        }

        SpriteManager.getInstance().bringTopViewsToFront();
        bringOverlaysToFront();
    }

    /**
     * Each queued ring is reset and its view added, and then the queue is emptied. Every ring is
     * raised from last to first, so index 0 of particles ends on top, with sprites and HUD above
     * the rings.
     */
    public void addRings(final ArrayList<particle.Ring> spawned) {
        synchronized (spawned) {
            for (particle.Ring ring : spawned) {
                particle.RingManager.getInstance().resetParticle(ring);
                mainLayout.addView(ring.imageView);
            }
        }

        particle.RingManager.getInstance().clearAddQueue();
        particle.RingManager ringManager = particle.RingManager.getInstance();

        if (ringManager.particles != null) {
            synchronized (ringManager.particles) {
                for (int i = ringManager.particles.size() - 1; i >= 0; i--) {
                    ringManager.particles.get(i).imageView.bringToFront();
                }
            }
        }

        SpriteManager.getInstance().bringTopViewsToFront();
        bringOverlaysToFront();
    }

    /**
     * Each ring leaves particles and joins pool, each under its own lock, and its view leaves the
     * layout. The queue is emptied only after all of them are handled.
     */
    public void removeRings(final ArrayList<particle.Ring> removed) {
        {
            synchronized (removed) {
                for (particle.Ring ring : removed) {
                    particle.RingManager ringManager = particle.RingManager.getInstance();

                    synchronized (ringManager.particles) {
                        ringManager.particles.remove(ring);
                    }

                    synchronized (ringManager.pool) {
                        ringManager.pool.add(ring);
                    }

                    mainLayout.removeView(ring.imageView);
                }
            }

            particle.RingManager.getInstance().clearRemoveQueue();
        }
    }

    /**
     * Each queued asteroid is activated and its view added, and then the queue is emptied.
     * Asteroids are raised from last to first, so index 0 ends on top, with sprites and HUD above
     * them.
     */
    public void addAsteroids(final ArrayList<Asteroid> spawned) {
        synchronized (spawned) {
            for (Asteroid a : spawned) {
                AsteroidManager.getInstance().activate(a);
                mainLayout.addView(a.imageView);
            }
        }

        AsteroidManager.getInstance().clearSpawned();
        AsteroidManager asteroidManager = AsteroidManager.getInstance();

        if (asteroidManager.asteroids != null) {
            for (int i = asteroidManager.asteroids.size() - 1; i >= 0; i--) {
                asteroidManager.asteroids.get(i).imageView.bringToFront();
            }
        }

        SpriteManager.getInstance().bringTopViewsToFront();
        bringOverlaysToFront();
    }

    /**
     * TrainingAsteroid shares pool1 with Asteroid1. Any other type is dropped from the
     * list without being pooled.
     */
    public void removeAsteroids(final ArrayList<Asteroid> removed) {
        synchronized (removed) {
            for (Asteroid a : removed) {
                AsteroidManager asteroidManager = AsteroidManager.getInstance();
                asteroidManager.asteroids.remove(a);

                // Removed asteroids go back to the pool of their kind
                if (a instanceof Asteroid1 || a instanceof TrainingAsteroid) {
                    asteroidManager.pool1.add(a);
                } else if (a instanceof Asteroid2) {
                    asteroidManager.pool2.add(a);
                } else if (a instanceof Asteroid3) {
                    asteroidManager.pool3.add(a);
                }

                mainLayout.removeView(a.imageView);
            }
        }

        AsteroidManager.getInstance().clearRemoved();
    }

    /**
     * Each queued enemy leaves enemies under its lock and returns to aimingPool or pool by type.
     * Its image leaves the layout, and the queue is emptied after all are handled.
     */
    public void removeEnemies(final ArrayList<Enemy> removed) {
        synchronized (removed) {
            for (Enemy enemy : removed) {
                EnemyRegistry registry = EnemyRegistry.getInstance();

                synchronized (registry.enemies) {
                    registry.enemies.remove(enemy);
                }

                (enemy instanceof AimingEnemy ? registry.aimingPool : registry.pool).add(enemy);
                mainLayout.removeView(enemy.image);
            }
        }

        EnemyRegistry.getInstance().clearRemoved();
    }

    /**
     * Pause dialog callback that goes straight to resumeGame, which returns at once if the game is
     * already running.
     */
    @Override
    public void resume() {
        resumeGame();
    }

    /**
     * Closes the screen from the pause dialog. The score writes and manager teardown then happen
     * in onDestroy.
     */
    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Returning clears keepMusicPlaying so later pauses stop the music again, and hides the system
     * UI. The game itself stays paused until the dialog resumes it.
     */
    @Override
    public void onResume() {
        super.onResume();
        keepMusicPlaying = false;
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    /**
     * The system UI is hidden again on every focus change, for example after a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }
}

/*
 * Plays a ship cinematic. onCreate builds and starts animators for a fading-in scene, a flickering
 * engine glow, the ship and its engine light sliding right together, and two pairs of background
 * images that scroll left on endless loops at different speeds. The pause button, onPause and the
 * back key all call pauseOceanAnimations while the shared GameState running flag is true. That
 * method stores each tracked animator's play time in its own saved-time field, cancels the
 * animator and shows PauseDialogFragment. resume and closeActivity are the PauseDialogListener
 * callbacks: the first restarts every animator that has a nonzero saved time from that point, and
 * the second finishes the activity.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;

import animation.AnimatorHelper;

import display.GameDatabase;

import androidx.appcompat.app.AppCompatActivity;

import game.GameState;

import dialogs.PauseDialogFragment;

import app.cinematic.SpaceshipAnimationListener;

import audio.MusicPlayer;

/**
 * Cinematic of the ship crossing two looping parallax layers. GameState running is true while the
 * scene plays and false while it is paused, and every pause path checks or flips it.
 */
public class ParallaxOceanActivity extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener  {
    public static final int defaultValue = 0;
    public ImageView spaceshipView;
    public ImageView engineLightView;
    public ImageView parallax1AView;
    public ImageView parallax1BView;
    public ImageView parallax2AView;
    public ImageView parallax2BView;
    public ImageView pauseButton;
    public ObjectAnimator engineGlowAnimator;
    public ObjectAnimator shipMoveAnimator;
    public ObjectAnimator engineMoveAnimator;
    public ObjectAnimator layer1AAnimator;
    public ObjectAnimator layer1BAnimator;
    public ObjectAnimator layer2AAnimator;
    public ObjectAnimator layer2BAnimator;
    public ObjectAnimator extraAnimator;
    /**
     * Set in onCreate from GameDatabase's long side. It sets both the ship's end point and how far
     * each background layer moves in one loop.
     */
    public int scale;
    public ConstraintLayout mainLayout;
    /**
     * The pause dialog is created only while this is false, and resume clears it.
     */
    public boolean dialogShown;
    /**
     * While true, pausing leaves the music playing. resume sets it back to false.
     */
    public boolean keepMusicPlaying;
    /**
     * The saved-time fields hold play times captured at pause. Zero means there is nothing to
     * restore, and resume sets each field back to zero after using it.
     */
    public long glowSavedTime;
    public long shipSavedTime;
    public long engineSavedTime;
    public long extraSavedTime;
    /**
     * There is one time per layer pair. A and B start together with the same duration, so A's time
     * also stands for B.
     */
    public long layer1SavedTime;
    public long layer2SavedTime;
    /**
     * Freezes every tracked animator and opens the pause dialog. Setting running to false makes the
     * pause button and onPause ignore further calls until resume sets it back to true.
     */
    public void pauseOceanAnimations() {
        GameState.getInstance().running = false;
        // Music pauses only when it is enabled and nothing has asked to keep it playing.
        if (MusicPlayer.getInstance().enabled) {
            if (!keepMusicPlaying) {
                MusicPlayer.getInstance().pause();
            }
        }
        // Remember each animator's progress so resume() can resume from there.
        if (engineGlowAnimator != null) {
            // The time is read before cancel so that it reflects the running position that resume
            // seeks back to.
            glowSavedTime = engineGlowAnimator.getCurrentPlayTime();
            engineGlowAnimator.cancel();
        }
        if (shipMoveAnimator != null) {
            shipSavedTime = shipMoveAnimator.getCurrentPlayTime();
            shipMoveAnimator.cancel();
        }
        if (engineMoveAnimator != null) {
            engineSavedTime = engineMoveAnimator.getCurrentPlayTime();
            engineMoveAnimator.cancel();
        }
        if (layer1AAnimator != null) {
            layer1SavedTime = layer1AAnimator.getCurrentPlayTime();
            layer1AAnimator.cancel();
            // B is canceled under A's null check, since onCreate builds both of them together.
            layer1BAnimator.cancel();
        }
        if (layer2AAnimator != null) {
            layer2SavedTime = layer2AAnimator.getCurrentPlayTime();
            layer2AAnimator.cancel();
            layer2BAnimator.cancel();
        }
        if (extraAnimator != null) {
            extraSavedTime = extraAnimator.getCurrentPlayTime();
            extraAnimator.cancel();
        }
        if (!dialogShown) {
            // Shown under the fragment tag "dialog".
            new PauseDialogFragment().show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void resume() {
        // Set first so the pause button, onPause and back can pause again once play resumes.
        GameState.getInstance().running = true;
        if (MusicPlayer.getInstance().enabled) {
            MusicPlayer.getInstance().resume();
        }
        if (glowSavedTime != 0) {
            // start begins at zero, then setCurrentPlayTime jumps to the stored point. For
            // example, a ship paused at 6000 of 15000 ms comes back 40% of the way along its path.
            engineGlowAnimator.start();
            engineGlowAnimator.setCurrentPlayTime(glowSavedTime);
            glowSavedTime = 0;
        }
        if (shipSavedTime != 0) {
            shipMoveAnimator.start();
            shipMoveAnimator.setCurrentPlayTime(shipSavedTime);
            shipSavedTime = 0;
        }
        if (engineSavedTime != 0) {
            engineMoveAnimator.start();
            engineMoveAnimator.setCurrentPlayTime(engineSavedTime);
            engineSavedTime = 0;
        }
        if (layer1SavedTime != 0) {
            layer1AAnimator.start();
            layer1BAnimator.start();
            // Both images of a layer get the same time so the pair stays lined up.
            layer1AAnimator.setCurrentPlayTime(layer1SavedTime);
            layer1BAnimator.setCurrentPlayTime(layer1SavedTime);
            layer1SavedTime = 0;
        }
        if (layer2SavedTime != 0) {
            layer2AAnimator.start();
            layer2BAnimator.start();
            layer2AAnimator.setCurrentPlayTime(layer2SavedTime);
            layer2BAnimator.setCurrentPlayTime(layer2SavedTime);
            layer2SavedTime = 0;
        }
        if (extraSavedTime != 0) {
            extraAnimator.start();
            extraAnimator.setCurrentPlayTime(extraSavedTime);
            extraSavedTime = 0;
        }
        // Both flags are reset at the end so the next pause plays music and opens the dialog as
        // usual.
        keepMusicPlaying = false;
        dialogShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parallax_ocean);

        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        // Only the long side is kept; it feeds the ship target and the layer distances below.
        scale = GameDatabase.getInstance().getLongSide(this);
        GameDatabase.getInstance().getShortSide(this);

        mainLayout = findViewById(R.id.mainLayout);
        spaceshipView = findViewById(R.id.spaceshipImageView);
        engineLightView = findViewById(R.id.engineLightImageView);
        parallax1AView = findViewById(R.id.parallax1A);
        parallax1BView = findViewById(R.id.parallax1B);
        parallax2AView = findViewById(R.id.parallax2A);
        parallax2BView = findViewById(R.id.parallax2B);
        pauseButton = findViewById(R.id.pauseImageView);
        // The ship image comes from the spaceship chosen in the current session.
        spaceshipView.setImageResource(GameState.getInstance().session.spaceship.imageResource());

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive while already paused are ignored.
                if (GameState.getInstance().running) {
                    pauseOceanAnimations();
                }
            }
        });

        // Set before any animator starts, so the pause paths are live from the first frame.
        GameState.getInstance().running = true;
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        // Fades the whole layout in over 5000 ms. It is local only, so the pause logic neither
        // stores nor cancels it.
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(mainLayout, "alpha", 0, 1);
        fadeInAnimator.setDuration(5000);
        fadeInAnimator.start();

        // Drops alpha from 0.7 to 0.4 every 150 ms and restarts at 0.7 each cycle, which gives a
        // flicker. It is started further down, after the movers are built.
        engineGlowAnimator = ObjectAnimator.ofFloat(engineLightView, "alpha", 0.7f, 0.4f);
        engineGlowAnimator.setDuration(150);
        engineGlowAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Moves the ship from its current X to 1.6 times scale over 15000 ms. With scale 1920 that
        // end point is 3072. The listener is given this activity.
        shipMoveAnimator = ObjectAnimator.ofFloat(spaceshipView, "translationX", spaceshipView.getX(), scale * 1.6f);
        shipMoveAnimator.setDuration(15000);
        AnimatorHelper.prepare(shipMoveAnimator);
        shipMoveAnimator.addListener(new SpaceshipAnimationListener(this));

        // Same target and duration as the ship, so the engine light travels with it.
        engineMoveAnimator = ObjectAnimator.ofFloat(engineLightView, "translationX", engineLightView.getX(), scale * 1.6f);
        engineMoveAnimator.setDuration(15000);
        AnimatorHelper.prepare(engineMoveAnimator);

        engineGlowAnimator.start();
        shipMoveAnimator.start();
        engineMoveAnimator.start();

        // With a single value, ofFloat moves from the view's current translationX to -scale, and
        // RESTART jumps it back each loop. At scale 1920, layer 1 (45000 ms) moves about 43 px/s
        // and layer 2 (13000 ms) about 148 px/s, so layer 2 runs about 3.5 times faster.
        layer1AAnimator = ObjectAnimator.ofFloat(parallax1AView, "translationX", -scale);
        layer1AAnimator.setDuration(45000);
        AnimatorHelper.prepare(layer1AAnimator);
        layer1AAnimator.setRepeatMode(ValueAnimator.RESTART);
        layer1AAnimator.setRepeatCount(ValueAnimator.INFINITE);

        layer1BAnimator = ObjectAnimator.ofFloat(parallax1BView, "translationX", -scale);
        layer1BAnimator.setDuration(45000);
        AnimatorHelper.prepare(layer1BAnimator);
        layer1BAnimator.setRepeatMode(ValueAnimator.RESTART);
        layer1BAnimator.setRepeatCount(ValueAnimator.INFINITE);

        layer2AAnimator = ObjectAnimator.ofFloat(parallax2AView, "translationX", -scale);
        layer2AAnimator.setDuration(13000);
        AnimatorHelper.prepare(layer2AAnimator);
        layer2AAnimator.setRepeatMode(ValueAnimator.RESTART);
        layer2AAnimator.setRepeatCount(ValueAnimator.INFINITE);

        layer2BAnimator = ObjectAnimator.ofFloat(parallax2BView, "translationX", -scale);
        layer2BAnimator.setDuration(13000);
        AnimatorHelper.prepare(layer2BAnimator);
        layer2BAnimator.setRepeatMode(ValueAnimator.RESTART);
        layer2BAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Each pair starts on the same frame so A and B keep their spacing.
        layer1AAnimator.start();
        layer1BAnimator.start();
        layer2AAnimator.start();
        layer2BAnimator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses while running, so leaving the app while the dialog is up does not re-read
        // the canceled animators over the stored times.
        if (GameState.getInstance().running) {
            pauseOceanAnimations();
        }
    }

    @Override
    public void closeActivity() {
        // Ends the cinematic from the pause dialog.
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called here and in onResume so the system bars are hidden again whenever the window
        // comes back.
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onBackPressed() {
        // Back opens the pause dialog instead of leaving. closeActivity is the path that finishes.
        // Skipped when already paused, as in onPause, so the saved play times stay.
        if (GameState.getInstance().running)
            pauseOceanAnimations();
    }
}

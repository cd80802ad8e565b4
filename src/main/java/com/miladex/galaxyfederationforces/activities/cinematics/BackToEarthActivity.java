/*
 * Plays a cinematic in which the player's chosen ship flies off to the right over a scrolling
 * starfield, with a pause dialog that can freeze the scene and bring it back. onCreate fades the
 * layout in, starts a flickering engine light and moves the ship and the light together for 20
 * seconds, with BackToEarthFadeListener attached to the ship's motion. pauseScene saves each
 * animator's play time and cancels it, and resume, called through PauseDialogListener, restarts
 * each one and seeks it back to its saved time. GameState.running marks whether the scene is live
 * and is checked on every path into pauseScene.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import animation.AnimatorHelper;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.PauseDialogFragment;

import game.GameState;

import app.cinematic.BackToEarthFadeListener;

import audio.MusicPlayer;

import display.GameDatabase;

public class BackToEarthActivity extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener {
    /**
     * Saved play time meaning "nothing to restore"; resume skips any animator whose time equals
     * it.
     */
    public static final int ZERO = 0;

    public ConstraintLayout mainLayout;
    public ImageView spaceshipImageView, engineLightImageView, pauseImageView;
    public Universe universe;

    public int screenWidth;

    public ObjectAnimator engineLightAnimator, extraAnimator, shipAnimator, engineTranslationAnimator;
    /**
     * Filled by pauseScene and reset to ZERO by resume.
     */
    public long engineLightPlayTime, extraPlayTime, shipPlayTime, engineTranslationPlayTime;
    public float universeScale;

    /**
     * Both flags are cleared by resume; dialogShown, while true, stops pauseScene from opening
     * another dialog.
     */
    public boolean keepMusicPlaying;
    public boolean dialogShown;

    /**
     * running goes false first, then each animator's play time is read before cancel stops it, so
     * resume can continue from the same point.
     */
    public void pauseScene() {
        GameState.getInstance().running = false;

        if (MusicPlayer.getInstance().enabled && !keepMusicPlaying) {
            MusicPlayer.getInstance().pause();
        }

        // Null checks cover animators that were never created.
        if (engineLightAnimator != null) {
            engineLightPlayTime = engineLightAnimator.getCurrentPlayTime();
            engineLightAnimator.cancel();
        }

        if (shipAnimator != null) {
            shipPlayTime = shipAnimator.getCurrentPlayTime();
            shipAnimator.cancel();
        }

        if (engineTranslationAnimator != null) {
            engineTranslationPlayTime = engineTranslationAnimator.getCurrentPlayTime();
            engineTranslationAnimator.cancel();
        }

        if (extraAnimator != null) {
            extraPlayTime = extraAnimator.getCurrentPlayTime();
            extraAnimator.cancel();
        }

        universe.pause();

        if (!dialogShown) {
            new PauseDialogFragment().show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void resume() {
        GameState.getInstance().running = true;

        if (MusicPlayer.getInstance().enabled) {
            MusicPlayer.getInstance().resume();
        }

        if (engineLightPlayTime != ZERO) {
            engineLightAnimator.start();
            engineLightAnimator.setCurrentPlayTime(engineLightPlayTime);
            engineLightPlayTime = ZERO;
        }

        if (shipPlayTime != ZERO) {
            shipAnimator.start();
            shipAnimator.setCurrentPlayTime(shipPlayTime);
            shipPlayTime = ZERO;
        }

        if (engineTranslationPlayTime != ZERO) {
            engineTranslationAnimator.start();
            engineTranslationAnimator.setCurrentPlayTime(engineTranslationPlayTime);
            engineTranslationPlayTime = ZERO;
        }

        if (extraPlayTime != ZERO) {
            extraAnimator.start();
            extraAnimator.setCurrentPlayTime(extraPlayTime);
            extraPlayTime = ZERO;
        }

        // Restarts the background that pauseScene stopped.
        universe.setSpeed(universeScale, 0);

        keepMusicPlaying = false;
        dialogShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_to_earth);

        // The long side serves as the width because the ship travels along it.
        screenWidth = GameDatabase.getInstance().getLongSide(this);
        GameDatabase.getInstance().getShortSide(this);

        mainLayout = findViewById(R.id.mainLayout);
        spaceshipImageView = findViewById(R.id.spaceshipImageView);
        engineLightImageView = findViewById(R.id.engineLightImageView);
        universe = findViewById(R.id.universe);
        pauseImageView = findViewById(R.id.pauseImageView);

        // Shows the ship stored in the session, the one the selection screen chose.
        spaceshipImageView.setImageResource(GameState.getInstance().session.spaceship.imageResource());

        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while already paused, so saved play times are not overwritten.
                if (GameState.getInstance().running) {
                    pauseScene();
                }
            }
        });

        // Start sound after 1 second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Not once the screen has been left, so the next screen keeps its music.
                if (MusicPlayer.getInstance().enabled && !isFinishing()) {
                    MusicPlayer.getInstance().play(BackToEarthActivity.this, R.raw.glassview, 10000);
                }
            }
        }, 1000);

        // Marks the scene live so the pause button and onPause can pause it.
        GameState.getInstance().running = true;

        // Same scaling as the selection screen: a short side of 1080 px gives 1.08.
        universeScale = GameDatabase.getInstance().getShortSide(this) * 0.001f;

        universe.setMode(0);
        universe.setSpeed(universeScale, 0);

        // Black behind the layout, which starts transparent and fades in over 5 seconds.
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mainLayout, "alpha",  0.0f, 1f);
        animator.setDuration(5000);
        animator.start();

        // Flickers the engine light between 0.7 and 0.4 alpha in 150 ms steps, repeating until
        // cancelled.
        engineLightAnimator = ObjectAnimator.ofFloat(engineLightImageView, "alpha", 0.7f, 0.4f);
        engineLightAnimator.setDuration(150);
        engineLightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        engineLightAnimator.start();

        // The ship and its engine light share the end point and the 20 second duration, so the
        // light stays with the ship. With a long side of 1920 px both end at 3072 px, past the
        // right edge.
        shipAnimator = ObjectAnimator.ofFloat(spaceshipImageView, "translationX", spaceshipImageView.getX(), screenWidth * 1.6f);
        shipAnimator.setDuration(20000);
        AnimatorHelper.prepare(shipAnimator);
        shipAnimator.addListener(new BackToEarthFadeListener(this));

        engineTranslationAnimator = ObjectAnimator.ofFloat(engineLightImageView, "translationX", engineLightImageView.getX(), screenWidth * 1.6f);
        engineTranslationAnimator.setDuration(20000);
        AnimatorHelper.prepare(engineTranslationAnimator);

        shipAnimator.start();
        engineTranslationAnimator.start();
        universe.setSpeed(universeScale, 0);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the app pauses the scene and opens the dialog, but only if it is not already
        // paused.
        if (GameState.getInstance().running) {
            pauseScene();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Skipped when already paused, as in onPause, so the saved play times stay.
        if (GameState.getInstance().running)
            pauseScene();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Fullscreen is applied again on every focus change as well as on resume.
        super.onWindowFocusChanged(hasFocus);

        GameDatabase.getInstance().hideSystemUi(getWindow());
    }
}

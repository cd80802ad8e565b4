/*
 * Plays a timed explosion cinematic: onCreate starts five property animators, one sound effect and
 * the Universe view, and pauseCinematic and resume stop and restart all of them together. Pausing
 * saves each animator's play time into its own elapsed-time field and then cancels the animator.
 * resume restarts each animator whose saved time is non-zero, seeks it back to that time and
 * zeroes the field. GameState.running is the shared flag that tells whether the cinematic is
 * playing, and the pause button, onPause and onBackPressed act only while it is true. The
 * 16-second fade of the whole layout is the longest animation and carries
 * ExplosionToCinematicListener.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;
import audio.SoundEffects;
import app.cinematic.ExplosionToCinematicListener;
import dialogs.PauseDialogFragment;
import display.GameDatabase;
import game.GameState;

public class ExplosionActivity extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener {
    public ConstraintLayout mainLayout;
    public ImageView spaceshipImageView;
    public ImageView engineLightImageView;
    public ImageView explosionImageView;
    public ImageView pauseImageView;
    public Universe universe;

    public ObjectAnimator engineBlinkAnimator;
    public ObjectAnimator explosionSlideAnimator;
    public ObjectAnimator shipSlideAnimator;
    public ObjectAnimator engineSlideAnimator;
    public ObjectAnimator fadeAnimator;

    /**
     * Long side of the screen in pixels. The slide animators use it to place their end points.
     */
    public int screenWidth;
    public float timeScale;

    public boolean dialogShown;
    /**
     * Play times saved by pauseCinematic, in milliseconds. Zero means there is nothing to resume,
     * so resume leaves that animator stopped.
     */
    public long fadeElapsedTime;
    public long engineBlinkElapsedTime;
    public long explosionSlideElapsedTime;
    public long shipSlideElapsedTime;
    public long engineSlideElapsedTime;

    public void pauseCinematic() {
        // GameState.running holds true while the cinematic runs and false while it is paused. It is
        // cleared before any animator is canceled, because cancel() also delivers onAnimationEnd
        // to listeners such as the one on fadeAnimator.
        GameState.getInstance().running = false;

        //Stopping animations
        if (fadeAnimator != null) {
            // The play time is read before cancel() so resume can continue from the same
            // point.
            fadeElapsedTime = fadeAnimator.getCurrentPlayTime();
            fadeAnimator.cancel();
        }
        if (engineBlinkAnimator != null) {
            engineBlinkElapsedTime = engineBlinkAnimator.getCurrentPlayTime();
            engineBlinkAnimator.cancel();
        }
        if (explosionSlideAnimator != null) {
            explosionSlideElapsedTime = explosionSlideAnimator.getCurrentPlayTime();
            explosionSlideAnimator.cancel();
        }
        if (shipSlideAnimator != null) {
            shipSlideElapsedTime = shipSlideAnimator.getCurrentPlayTime();
            shipSlideAnimator.cancel();
        }
        if (engineSlideAnimator != null) {
            engineSlideElapsedTime = engineSlideAnimator.getCurrentPlayTime();
            engineSlideAnimator.cancel();
        }

        //Stopping sounds
        if (SoundEffects.getInstance().enabled) {
            // Sound 14 is the one started in onCreate, and pause and resume address it by the same
            // id.
            SoundEffects.getInstance().pause(14);
        }

        // Paired with the setSpeed call in resume, which gives the universe the same speed
        // onCreate set.
        universe.pause();

        // Only one pause dialog is shown at a time; resume clears the flag.
        if (!dialogShown) {
            new PauseDialogFragment().show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * PauseDialogListener callback that continues the cinematic by undoing each step of
     * pauseCinematic.
     */
    @Override
    public void resume() {
        GameState.getInstance().running = true;

        //Starting the animations
        if (fadeElapsedTime != 0) {
            // start() begins the animator from zero, and setCurrentPlayTime then jumps it to the
            // saved point, so the animation continues where it was paused.
            fadeAnimator.start();
            fadeAnimator.setCurrentPlayTime(fadeElapsedTime);
            fadeElapsedTime = 0;
        }
        if (engineBlinkElapsedTime != 0) {
            engineBlinkAnimator.start();
            engineBlinkAnimator.setCurrentPlayTime(engineBlinkElapsedTime);
            engineBlinkElapsedTime = 0;
        }
        if (explosionSlideElapsedTime != 0) {
            explosionSlideAnimator.start();
            explosionSlideAnimator.setCurrentPlayTime(explosionSlideElapsedTime);
            explosionSlideElapsedTime = 0;
        }
        if (shipSlideElapsedTime != 0) {
            shipSlideAnimator.start();
            shipSlideAnimator.setCurrentPlayTime(shipSlideElapsedTime);
            shipSlideElapsedTime = 0;
        }
        if (engineSlideElapsedTime != 0) {
            engineSlideAnimator.start();
            engineSlideAnimator.setCurrentPlayTime(engineSlideElapsedTime);
            engineSlideElapsedTime = 0;
        }

        //Resuming sound effects
        if (SoundEffects.getInstance().enabled) {
            SoundEffects.getInstance().resume(14);
        }

        //We turn on the universe
        universe.setSpeed(timeScale, 0);

        dialogShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explosion);

        screenWidth = GameDatabase.getInstance().getLongSide(this);

        GameDatabase.getInstance().getShortSide(this);

        mainLayout = findViewById(R.id.mainLayout);
        spaceshipImageView = findViewById(R.id.spaceshipImageView);
        engineLightImageView = findViewById(R.id.engineLightImageView);
        explosionImageView = findViewById(R.id.explosionImageView);
        universe = findViewById(R.id.universe);
        pauseImageView = findViewById(R.id.pauseImageView);

        // The ship image comes from the spaceship of the current game session.
        spaceshipImageView.setImageResource(GameState.getInstance().session.spaceship.imageResource());

        // Taps while paused are ignored, so the play times saved by the first pause are not
        // overwritten.
        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameState.getInstance().running) {
                    pauseCinematic();
                }
            }
        });

        GameState.getInstance().running = true;

        // Scales with the screen's short side, e.g. 1080 px gives 1.08. resume reuses
        // this value.
        timeScale = GameDatabase.getInstance().getShortSide(this) * 0.001f;
        universe.setMode(0);
        universe.setSpeed(timeScale, 0);
        // As mainLayout's alpha falls from 1 to 0 during the fade, this white window background
        // shows through, so the scene fades to white.
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        fadeAnimator = ObjectAnimator.ofFloat(mainLayout, "alpha", 1f, 0f);
        fadeAnimator.setDuration(16000);
        // At 16 s the fade outlasts the 12 s slides, so the end this listener receives comes after
        // all the others.
        fadeAnimator.addListener(new ExplosionToCinematicListener(this));

        // Blinks the engine light between 70% and 40% opacity every 150 ms and keeps repeating
        // until it is canceled.
        engineBlinkAnimator = ObjectAnimator.ofFloat(engineLightImageView, "alpha", 0.7f, 0.4f);
        engineBlinkAnimator.setDuration(150);
        engineBlinkAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // With a 1920 px long side, the explosion slides to translationX 576, while the ship and
        // engine light go to 2880, well past the right edge. All three take 12 s.
        explosionSlideAnimator = ObjectAnimator.ofFloat(explosionImageView, "translationX", explosionImageView.getX(), screenWidth * 0.3f);
        explosionSlideAnimator.setDuration(12000);

        shipSlideAnimator = ObjectAnimator.ofFloat(spaceshipImageView, "translationX", spaceshipImageView.getX(), screenWidth * 1.5f);
        shipSlideAnimator.setDuration(12000);

        // Same end value and duration as the ship slide, so the engine light keeps its place next
        // to the ship.
        engineSlideAnimator = ObjectAnimator.ofFloat(engineLightImageView, "translationX", engineLightImageView.getX(), screenWidth * 1.5f);
        engineSlideAnimator.setDuration(12000);

        fadeAnimator.start();
        engineBlinkAnimator.start();
        explosionSlideAnimator.start();
        shipSlideAnimator.start();
        engineSlideAnimator.start();

        if (SoundEffects.getInstance().enabled) {
            SoundEffects.getInstance().play(this, 14);
        }
    }

    @Override
    public void onPause() {
        // Leaving the foreground pauses the cinematic and opens the pause dialog, so the cinematic
        // is still paused when the user returns.
        super.onPause();
        if (GameState.getInstance().running) {
            pauseCinematic();
        }
    }

    @Override
    public void closeActivity() {
        // PauseDialogListener callback that ends this screen without resuming the canceled
        // animators.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back pauses instead of leaving. Leaving goes through closeActivity.
        // Skipped when already paused, as in onPause, so the saved play times stay.
        if (GameState.getInstance().running)
            pauseCinematic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system UI is hidden again on every resume and every focus change, for example after
        // the pause dialog closes.
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }
}

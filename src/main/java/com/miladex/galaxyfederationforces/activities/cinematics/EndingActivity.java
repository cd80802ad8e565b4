/*
 * Plays the closing cinematic. onCreate fades the layout in from black over 5000 ms, scrolls the
 * backdrop and flickers the engine glow. It also sends the ship two screen widths left over 30 s,
 * slides the planet right and starts the credits scroll. Two dark-overlay fades are built but left
 * unstarted. pauseCinematic saves each animator's play time and the credits scroll time, then
 * cancels them; resume restarts and seeks them. GameState.running is checked by onPause,
 * onBackPressed and the pause button, so a second pause cannot overwrite the saved times.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.MainMenuActivity;
import com.miladex.galaxyfederationforces.uiviews.ScrollingTextView;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;

import app.cinematic.EndingStartListener;

import app.cinematic.EndingHideViewsListener;

import audio.MusicPlayer;

import dialogs.PauseDialogFragment;

import game.GameState;

import display.GameDatabase;

import animation.AnimatorHelper;

/**
 * Closing cinematic: it fades in from black, the ship leaves over 30 s, the credits scroll, and a
 * dark overlay fades in and out. It is creditsText's endListener. GameState.running is true while
 * playing.
 */
public class EndingActivity extends AppCompatActivity implements ScrollingTextView.ScrollEndListener,
    PauseDialogFragment.PauseDialogListener {

    public Universe universe;
    /**
     * Its endListener is this activity. pauseCinematic and resume drive its cancelled flag and
     * scrollPlayTime.
     */
    public ScrollingTextView creditsText;

    public ConstraintLayout mainLayout;
    public ImageView spaceshipImage;
    public ImageView engineLightImage;
    public ImageView earthImage;
    public ImageView pauseImage;
    /**
     * The overlay animated by darkFadeInAnimator and darkFadeOutAnimator.
     */
    public View darkBackground;
    public Button exitButton;
    public ObjectAnimator engineLightAnimator;
    public ObjectAnimator spaceshipAnimator;
    public ObjectAnimator engineTranslateAnimator;
    public ObjectAnimator earthAnimator;
    public ObjectAnimator darkFadeInAnimator;
    public ObjectAnimator darkFadeOutAnimator;
    /**
     * Play times saved by pauseCinematic. resume treats 0 as nothing to resume and resets each one
     * after seeking.
     */
    public long engineLightPausedTime;
    public long spaceshipPausedTime;
    public long enginePausedTime;
    public long earthPausedTime;
    public long darkFadeInPausedTime;
    public long darkFadeOutPausedTime;
    /**
     * Set by the exit button so the pauseCinematic call from onPause during finish() shows no
     * dialog. resume clears it.
     */
    public boolean exitRequested;
    public float universeScrollSpeed;

    /**
     * Long screen side, used as the travel distance. With 1920 the ship ends at -3840 and the
     * planet at 864.
     */
    public int screenWidth;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ending);

        // Reference UI objects
        screenWidth = GameDatabase.getInstance().getLongSide(this);
        // This result is unused; the short side is read again below for the scroll speed.
        GameDatabase.getInstance().getShortSide(this);
        mainLayout = findViewById(R.id.mainLayout);
        spaceshipImage = findViewById(R.id.spaceshipImageView);
        engineLightImage = findViewById(R.id.engineLightImageView);
        earthImage = findViewById(R.id.earthImageView);
        creditsText = findViewById(R.id.creditsScrollingTextView);
        universe = findViewById(R.id.universe);
        exitButton = findViewById(R.id.exitButton);
        pauseImage = findViewById(R.id.pauseImageView);
        darkBackground = findViewById(R.id.darkBackground);

        spaceshipImage.setImageResource(GameState.getInstance().session.spaceship.imageResource());

        // Pauses only while running, so a tap during a pause does nothing.
        pauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GameState.getInstance().running)
                    pauseCinematic();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before finish() because onPause still runs pauseCinematic (running is true);
                // this flag keeps that call from showing the dialog.
                exitRequested = true;
                Intent intent = new Intent(EndingActivity.this, MainMenuActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing main menu instance forward and
                // removes the activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Set before the animators start, so the running checks see the cinematic as playing.
        GameState.getInstance().running = true;

        // Background
        universeScrollSpeed = GameDatabase.getInstance().getShortSide(this) * 0.001f;
        universe.setMode(0);
        // The speed is the short side times 0.001, e.g. 1.08 for a 1080 side. It is applied as a
        // negative x speed.
        universe.setSpeed(-universeScrollSpeed, 0f);

        // When choseYes is set the planet is hidden, but earthAnimator below still runs with its
        // EndingStartListener attached.
        if (GameState.getInstance().choseYes)
            earthImage.setVisibility(View.INVISIBLE);

        // Screen fade from black
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        // This fade is held only in a local, so pauseCinematic has no reference to it and cannot
        // save or cancel it.
        ObjectAnimator mainFadeAnimator = ObjectAnimator.ofFloat(mainLayout, "alpha", 0f, 1f);
        mainFadeAnimator.setDuration(5000);
        mainFadeAnimator.start();

        // Engine lights flickering
        engineLightAnimator = ObjectAnimator.ofFloat(engineLightImage, "alpha", 0.7f, 0.4f);
        engineLightAnimator.setDuration(150);
        // With the default RESTART mode, each 150 ms cycle restarts at 0.7 and fades to 0.4.
        engineLightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        engineLightAnimator.start();

        // Spaceship
        spaceshipAnimator = ObjectAnimator.ofFloat(spaceshipImage, "translationX", -screenWidth * 2f);
        AnimatorHelper.prepare(spaceshipAnimator);
        // 30000 ms, matched by an identical engine-glow animator so the two move together.
        spaceshipAnimator.setDuration(30000);

        // Engine
        engineTranslateAnimator = ObjectAnimator.ofFloat(engineLightImage, "translationX", -screenWidth * 2f);
        AnimatorHelper.prepare(engineTranslateAnimator);
        engineTranslateAnimator.setDuration(30000);

        // Planet
        earthAnimator = ObjectAnimator.ofFloat(earthImage, "translationX", screenWidth * 0.45f);
        AnimatorHelper.prepare(earthAnimator);
        // A 20000 ms slide to 0.45 of the long side, finishing before the 30000 ms ship exit.
        // EndingStartListener is attached to this animator.
        earthAnimator.setDuration(20000);
        earthAnimator.addListener(new EndingStartListener(this));

        // Run animations
        spaceshipAnimator.start();
        engineTranslateAnimator.start();
        earthAnimator.start();

        // Start credits text automatically
        creditsText.endListener = this;
        // Cleared before scrolling; pauseCinematic raises it again.
        creditsText.cancelled = false;
        // Scrolling starts here only when textHeight is already positive. resume applies the same
        // check.
        if (creditsText.textHeight > 0)
            creditsText.startScroll();

        // Dark background fade animations
        darkFadeInAnimator = ObjectAnimator.ofFloat(darkBackground, "alpha", 0f, 1f);
        darkFadeInAnimator.setDuration(3000);
        // Both fades last 3000 ms. EndingHideViewsListener is attached only to the fade-in, and
        // onCreate starts neither fade.
        darkFadeInAnimator.addListener(new EndingHideViewsListener(this));
        darkFadeOutAnimator = ObjectAnimator.ofFloat(darkBackground, "alpha", 1f, 0f);
        darkFadeOutAnimator.setDuration(3000);
    }

    @Override
    public void onResume() {
        super.onResume();
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (GameState.getInstance().running)
            pauseCinematic();
    }

    /**
     * Pauses the cinematic and shows the pause dialog unless exitRequested is set. running is
     * cleared first. Music is paused whenever MusicPlayer is enabled; this class has no flag to
     * keep it playing.
     */
    public void pauseCinematic() {
        GameState.getInstance().running = false;

        // Pause music and sounds
        if (MusicPlayer.getInstance().enabled)
            MusicPlayer.getInstance().pause();

        // Pause animations
        if (engineLightAnimator != null) {
            // The play time is read before cancel(), so it records where the animator stopped.
            // cancel() leaves the view at that value.
            engineLightPausedTime = engineLightAnimator.getCurrentPlayTime();
            engineLightAnimator.cancel();
        }
        if (spaceshipAnimator != null) {
            spaceshipPausedTime = spaceshipAnimator.getCurrentPlayTime();
            spaceshipAnimator.cancel();
        }
        if (engineTranslateAnimator != null) {
            enginePausedTime = engineTranslateAnimator.getCurrentPlayTime();
            engineTranslateAnimator.cancel();
        }
        if (earthAnimator != null) {
            earthPausedTime = earthAnimator.getCurrentPlayTime();
            earthAnimator.cancel();
        }
        // A fade that was never started reports a play time of 0, so resume skips it.
        if (darkFadeInAnimator != null) {
            darkFadeInPausedTime = darkFadeInAnimator.getCurrentPlayTime();
            darkFadeInAnimator.cancel();
        }
        if (darkFadeOutAnimator != null) {
            darkFadeOutPausedTime = darkFadeOutAnimator.getCurrentPlayTime();
            darkFadeOutAnimator.cancel();
        }

        // Pause credits text
        creditsText.cancelled = true;
        // scrollPlayTime keeps the scroll position. cancelled is raised first and cleared in resume
        // before scrolling continues.
        if (creditsText.scrollAnimator != null) {
            creditsText.scrollPlayTime = creditsText.scrollAnimator.getCurrentPlayTime();
            creditsText.scrollAnimator.cancel();
        }

        // Pause background
        universe.pause();

        // Display pause dialog
        if (!exitRequested) {
            PauseDialogFragment dialog = new PauseDialogFragment();
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void resume() {
        // Set first so the running checks see the cinematic as playing again.
        GameState.getInstance().running = true;

        // Resume music and sounds
        if (MusicPlayer.getInstance().enabled)
            MusicPlayer.getInstance().resume();

        // Resume animations
        if (engineLightPausedTime != 0) {
            // start() then setCurrentPlayTime seeks the restarted animator to the saved time. For
            // example, a ship paused at 12000 ms continues from 12000 of its 30000 ms.
            engineLightAnimator.start();
            engineLightAnimator.setCurrentPlayTime(engineLightPausedTime);
            engineLightPausedTime = 0;
        }
        if (spaceshipPausedTime != 0) {
            spaceshipAnimator.start();
            spaceshipAnimator.setCurrentPlayTime(spaceshipPausedTime);
            spaceshipPausedTime = 0;
        }
        if (enginePausedTime != 0) {
            engineTranslateAnimator.start();
            engineTranslateAnimator.setCurrentPlayTime(enginePausedTime);
            enginePausedTime = 0;
        }
        if (earthPausedTime != 0) {
            earthAnimator.start();
            earthAnimator.setCurrentPlayTime(earthPausedTime);
            earthPausedTime = 0;
        }
        if (darkFadeInPausedTime != 0) {
            darkFadeInAnimator.start();
            darkFadeInAnimator.setCurrentPlayTime(darkFadeInPausedTime);
            darkFadeInPausedTime = 0;
        }
        if (darkFadeOutPausedTime != 0) {
            darkFadeOutAnimator.start();
            darkFadeOutAnimator.setCurrentPlayTime(darkFadeOutPausedTime);
            darkFadeOutPausedTime = 0;
        }

        // Resume credits text
        creditsText.cancelled = false;
        // Without a positive textHeight the credits are left alone. A positive scrollPlayTime
        // continues the saved scroll; otherwise startScroll is called.
        if (creditsText.textHeight > 0) {
            if (creditsText.scrollPlayTime > 0) {
                creditsText.scrollAnimator.start();
                creditsText.scrollAnimator.setCurrentPlayTime(creditsText.scrollPlayTime);
            } else
                creditsText.startScroll();
        }

        // Resume background
        universe.setSpeed(-universeScrollSpeed, 0f);

        // Cleared so a later pause shows the dialog again.
        exitRequested = false;
    }

    @Override
    public void closeActivity() {
        // PauseDialogListener callback: finish() ends the cinematic.
        finish();
    }

    public void onBackPressed() {
        // Skipped when already paused, as in onPause, so the saved play times stay.
        if (GameState.getInstance().running)
            pauseCinematic();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}

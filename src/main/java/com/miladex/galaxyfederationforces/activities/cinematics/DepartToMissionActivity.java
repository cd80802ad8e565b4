/*
 * Plays the pre-mission cinematic. onCreate scrolls the universe backdrop, types a briefing for
 * the current sector, and starts four animators: the ship and its engine glow drift left while the
 * planet slides right. The Next button swaps the two drift animators for fast exits and adds a
 * fade of the whole layout. pauseCinematic saves each animator's play time and cancels it. resume
 * restarts and seeks each animator whose saved time is non-zero, so both methods must cover the
 * same animators. GameState.running is checked by onPause, onBackPressed and the pause button, so
 * a second pause cannot overwrite the saved times before resume.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.TypeWriter;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;

import app.cinematic.DepartToMissionListener;

import audio.MusicPlayer;

import dialogs.PauseDialogFragment;

import game.GameState;

import display.GameDatabase;

import animation.AnimatorHelper;

import galaxy.Planet;

/**
 * Cinematic before a mission: the ship drifts left, the planet slides right and the intro text
 * types out. Next sends the ship off screen and fades to black. GameState.running is true while
 * playing and false while paused.
 */
public class DepartToMissionActivity extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener {

    public Universe universe;

    public ConstraintLayout mainLayout;
    public ImageView spaceshipImage;
    public ImageView engineLightImage;
    public ImageView earthImage;
    public ImageView pauseImage;
    public Button nextButton;
    public TypeWriter introText;
    public ObjectAnimator engineLightAnimator;
    public ObjectAnimator spaceshipAnimator;
    public ObjectAnimator engineTranslateAnimator;
    public ObjectAnimator earthAnimator;
    public ObjectAnimator fadeOutAnimator;
    /**
     * Play times captured by pauseCinematic and used by resume. A value of 0 means there is
     * nothing to resume, and resume sets each one back to 0 after seeking.
     */
    public long engineLightPausedTime;
    public long spaceshipPausedTime;
    public long enginePausedTime;
    public long earthPausedTime;
    public long fadePausedTime;
    /**
     * Stored so resume can pass the same speed back to universe after universe.pause() has frozen
     * it.
     */
    public float universeScrollSpeed;
    public boolean keepMusicPlaying;
    public boolean dialogShown;

    /**
     * Long screen side, used as the travel distance. With a 1920 side the ship drifts to -960 and
     * the planet to 1920.
     */
    public int screenWidth;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_to_mission);

        // Reference UI objects
        screenWidth = GameDatabase.getInstance().getLongSide(this);
        // This result is not stored; the short side is read again below for the scroll speed.
        GameDatabase.getInstance().getShortSide(this);
        mainLayout = findViewById(R.id.mainLayout);
        nextButton = findViewById(R.id.nextButton);
        spaceshipImage = findViewById(R.id.spaceshipImageView);
        engineLightImage = findViewById(R.id.engineLightImageView);
        earthImage = findViewById(R.id.earthImageView);
        introText = findViewById(R.id.introTextView);
        universe = findViewById(R.id.universe);
        pauseImage = findViewById(R.id.pauseImageView);

        spaceshipImage.setImageResource(GameState.getInstance().session.spaceship.imageResource());

        // Next button to end the cinematic
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaceship, engine light and fade animations
                spaceshipAnimator.cancel();
                // A one-value ofFloat takes its start from the view's current translationX, so
                // after cancel() the ship accelerates on from where it stopped. It travels to -2 ×
                // screenWidth, e.g. -3840 px for a 1920 px side, in 4000 ms.
                spaceshipAnimator = ObjectAnimator.ofFloat(spaceshipImage, "translationX", -screenWidth * 2);
                spaceshipAnimator.setInterpolator(new AccelerateInterpolator());
                spaceshipAnimator.setDuration(4000);
                engineTranslateAnimator.cancel();
                // The engine glow gets the same target, interpolator and duration so it stays with
                // the ship.
                engineTranslateAnimator = ObjectAnimator.ofFloat(engineLightImage, "translationX", -screenWidth * 2);
                engineTranslateAnimator.setInterpolator(new AccelerateInterpolator());
                engineTranslateAnimator.setDuration(4000);
                // Painting the window black means the fading mainLayout reveals black underneath.
                getWindow().getDecorView().setBackgroundColor(Color.BLACK);
                // The 5000 ms fade outlasts the 4000 ms exit, so the ship is off screen before the
                // layout is fully transparent. DepartToMissionListener is attached to this fade.
                fadeOutAnimator = ObjectAnimator.ofFloat(mainLayout, "alpha", 1f, 0f);
                fadeOutAnimator.setDuration(5000);
                fadeOutAnimator.setInterpolator(new AccelerateInterpolator());
                fadeOutAnimator.addListener(new DepartToMissionListener(DepartToMissionActivity.this));
                // Run animations
                spaceshipAnimator.start();
                engineTranslateAnimator.start();
                fadeOutAnimator.start();

                // Disabling the button stops a second tap from cancelling and rebuilding the exit
                // animators.
                DepartToMissionActivity.this.nextButton.setEnabled(false);
            }
        });

        // Pause button
        pauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause only while playing (running == true).
                if (GameState.getInstance().running)
                    pauseCinematic();
            }
        });

        // Music
        if (MusicPlayer.getInstance().enabled)
            MusicPlayer.getInstance().resume();

        // Background
        universeScrollSpeed = GameDatabase.getInstance().getShortSide(this) * 0.001f;
        universe.setMode(0);
        // The speed is the short side times 0.001, e.g. 1.08 for a 1080 side. It is applied as a
        // negative x speed.
        universe.setSpeed(-universeScrollSpeed, 0f);

        // Set before the animators start, so the running checks honour any pause from here on.
        GameState.getInstance().running = true;

        // Get relevant info
        Planet planet = GameState.getInstance().session.primaryRoute.currentSector;
        String planetName = planet.getDisplayName(this);
        // The random value is drawn even when the sector id replaces it with 0.01 on the next
        // line.
        float randomGravity = GameDatabase.getInstance().randomFloat(1234f, 2577f);
        // Sector ids 26, 27 and 28 show a fixed 0.01. Every other sector shows the value
        // randomFloat returned for the 1234 and 2577 bounds.
        float gravity = (planet.id == 26 || planet.id == 27 || planet.id == 28) ?
                0.01f : randomGravity;
        int difficulty = planet.tier;
        int rewardStars = planet.getStars();


        // Planet and mission information text
        introText.setCharacterDelay(30);
        // intro_text is formatted with name, gravity, tier and stars in that order, so its
        // placeholders must follow that order.
        introText.animateText(getString(R.string.intro_text, planetName, gravity, difficulty, rewardStars));

        // Engine lights flickering
        engineLightAnimator = ObjectAnimator.ofFloat(engineLightImage, "alpha", 0.7f, 0.4f);
        engineLightAnimator.setDuration(150);
        // With the default RESTART mode, each 150 ms cycle jumps back to 0.7 and fades to 0.4,
        // which gives the flicker.
        engineLightAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Spaceship
        spaceshipAnimator = ObjectAnimator.ofFloat(spaceshipImage, "translationX", -screenWidth * 0.5f);
        AnimatorHelper.prepare(spaceshipAnimator);
        // A 20000 ms drift to half a screen width left. The Next handler cancels this animator and
        // replaces it.
        spaceshipAnimator.setDuration(20000);

        // Engine
        engineTranslateAnimator = ObjectAnimator.ofFloat(engineLightImage, "translationX", -screenWidth * 0.5f);
        AnimatorHelper.prepare(engineTranslateAnimator);
        engineTranslateAnimator.setDuration(20000);

        // Planet
        earthAnimator = ObjectAnimator.ofFloat(earthImage, "translationX", screenWidth);
        AnimatorHelper.prepare(earthAnimator);
        // A 90000 ms slide of one full screen width to the right, much slower than the ship's
        // drift.
        earthAnimator.setDuration(90000);

        // fadeOutAnimator stays null until Next is tapped, which the null checks in pauseCinematic
        // allow for.
        engineLightAnimator.start();
        spaceshipAnimator.start();
        engineTranslateAnimator.start();
        earthAnimator.start();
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
     * Pauses the cinematic and raises the pause dialog. running is cleared first so later pause
     * requests are skipped. Music keeps playing only when keepMusicPlaying is set.
     */
    public void pauseCinematic() {
        GameState.getInstance().running = false;

        // Pause music and sounds
        if (MusicPlayer.getInstance().enabled && !keepMusicPlaying)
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
        // Null until Next has been tapped.
        if (fadeOutAnimator != null) {
            fadePausedTime = fadeOutAnimator.getCurrentPlayTime();
            fadeOutAnimator.cancel();
        }

        // Pause background
        universe.pause();

        // Pause text
        introText.skipAnimation = true;

        // Display pause dialog
        if (!dialogShown) {
            // Shown unless dialogShown is set. resume clears that flag.
            PauseDialogFragment dialog = new PauseDialogFragment();
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Same rules as pauseCinematic in reverse: a time of 0 is skipped and each time is cleared
     * after use. Music resumes only if MusicPlayer.enabled is set.
     */
    @Override
    public void resume() {
        // Set first so the running checks treat the cinematic as playing again.
        GameState.getInstance().running = true;

        // Resume music and sounds
        if (MusicPlayer.getInstance().enabled)
            MusicPlayer.getInstance().resume();

        // Resume animations
        if (engineLightPausedTime != 0) {
            // start() runs before setCurrentPlayTime so the seek moves the restarted animator to
            // the saved time. For example, a drift paused at 5000 ms resumes at 5000 of its 20000
            // ms.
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
        // Non-zero only if Next was tapped before the pause.
        if (fadePausedTime != 0) {
            fadeOutAnimator.start();
            fadeOutAnimator.setCurrentPlayTime(fadePausedTime);
            fadePausedTime = 0;
        }

        // Resume background
        universe.setSpeed(-universeScrollSpeed, 0f);

        // Resume text
        introText.resumeTyping();

        // Both flags are reset ready for the next pause.
        keepMusicPlaying = false;
        dialogShown = false;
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

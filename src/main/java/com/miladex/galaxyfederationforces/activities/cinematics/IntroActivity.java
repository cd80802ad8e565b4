/*
 * Runs the opening story as a staged sequence. A fade-in of the speed-of-light universe starts it,
 * and each tap on the next button calls advanceStage. That method types the next text, or, if
 * typing is still under way, completes the current text first. stage counts which text comes next,
 * and currentText holds the text being typed, which finishTypingEarly uses to detect unfinished
 * typing. The last stage fades out the music, the next button, the typewriter and the
 * speed-of-light universe, with IntroStartListener on the button fade. Pausing saves each
 * animator's play time and cancels it, then pauses both universes and the typing; resume restarts
 * the animators with non-zero times at those times.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.TypeWriter;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;
import audio.MusicPlayer;
import app.cinematic.IntroStartListener;
import dialogs.PauseDialogFragment;
import display.GameDatabase;
import game.GameState;

public class IntroActivity extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener {
    /**
     * Stage before any text; onCreate starts counting at INITIAL_STAGE + 1, which is the first
     * text.
     */
    public static final int INITIAL_STAGE = 0;

    public ImageView spaceshipImageView;
    public ImageView spaceshipEngineImageView;
    public ImageView pauseImageView;
    public Universe mainUniverse;
    public Universe speedOfLightUniverse;
    public View darkBackgroundView;
    public TypeWriter typeWriter;
    public Button nextButton;

    public ObjectAnimator introFadeAnimator;
    public ObjectAnimator nextButtonFadeAnimator;
    public ObjectAnimator engineFlickerAnimator;
    public ObjectAnimator shipSlideAnimator;
    public ObjectAnimator engineSlideAnimator;
    public ObjectAnimator nextButtonHideAnimator;
    public ObjectAnimator typeWriterHideAnimator;
    public ObjectAnimator darkBackgroundFadeAnimator;
    public ObjectAnimator speedOfLightHideAnimator;

    /**
     * Full text handed to the typewriter by advanceStage. It is set to null once finishTypingEarly
     * has completed it, so the next tap advances instead.
     */
    public String currentText;
    /**
     * Next stage to run: 1 to 4 type a text, and 5 finishes the last text's typing and then starts
     * the closing fades. Values of 6 and above do nothing.
     */
    public int stage;
    public int screenWidth;
    public int screenHeight;
    public float timeScale;
    /**
     * While true, pauseCinematic leaves the music alone. resume clears it.
     */
    public boolean keepMusicPlaying;
    public boolean dialogShown;

    /**
     * Saved play times in milliseconds. Zero means resume does not restart that animator.
     */
    public long introFadeElapsedTime;
    public long engineFlickerElapsedTime;
    public long shipSlideElapsedTime;
    public long engineSlideElapsedTime;
    public long nextButtonFadeElapsedTime;
    public long nextButtonHideElapsedTime;
    public long typeWriterHideElapsedTime;
    public long darkBackgroundFadeElapsedTime;
    public long speedOfLightHideElapsedTime;

    public void pauseCinematic() {
        GameState.getInstance().running = false;

        //Pausing music
        if (MusicPlayer.getInstance().enabled && !keepMusicPlaying) {
            MusicPlayer.getInstance().pause();
        }

        //Stopping animations
        if (nextButtonFadeAnimator != null) {
            nextButtonFadeElapsedTime = nextButtonFadeAnimator.getCurrentPlayTime();
            nextButtonFadeAnimator.cancel();
        }
        // Canceling introFadeAnimator also runs its onAnimationEnd listener, which does nothing
        // here because running was cleared above.
        if (introFadeAnimator != null) {
            introFadeElapsedTime = introFadeAnimator.getCurrentPlayTime();
            introFadeAnimator.cancel();
        }
        if (engineFlickerAnimator != null) {
            engineFlickerElapsedTime = engineFlickerAnimator.getCurrentPlayTime();
            engineFlickerAnimator.cancel();
        }
        if (shipSlideAnimator != null) {
            shipSlideElapsedTime = shipSlideAnimator.getCurrentPlayTime();
            shipSlideAnimator.cancel();
        }
        if (engineSlideAnimator != null) {
            engineSlideElapsedTime = engineSlideAnimator.getCurrentPlayTime();
            engineSlideAnimator.cancel();
        }
        // The three hide animators exist only after stage 5 has run, so before that these checks
        // skip them.
        if (nextButtonHideAnimator != null) {
            nextButtonHideElapsedTime = nextButtonHideAnimator.getCurrentPlayTime();
            nextButtonHideAnimator.cancel();
        }
        if (typeWriterHideAnimator != null) {
            typeWriterHideElapsedTime = typeWriterHideAnimator.getCurrentPlayTime();
            typeWriterHideAnimator.cancel();
        }
        if (darkBackgroundFadeAnimator != null) {
            darkBackgroundFadeElapsedTime = darkBackgroundFadeAnimator.getCurrentPlayTime();
            darkBackgroundFadeAnimator.cancel();
        }
        if (speedOfLightHideAnimator != null) {
            speedOfLightHideElapsedTime = speedOfLightHideAnimator.getCurrentPlayTime();
            speedOfLightHideAnimator.cancel();
        }

        //Pausing the universes and the typewriter effect
        mainUniverse.pause();
        speedOfLightUniverse.pause();
        typeWriter.skipAnimation = true;

        // Only one pause dialog is shown at a time; resume clears the flag.
        if (!dialogShown) {
            PauseDialogFragment dialogFragment = new PauseDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void resume() {
        GameState.getInstance().running = true;

        //Resuming music
        if (MusicPlayer.getInstance().enabled) {
            // Music resumes whenever it is enabled, whether or not pauseCinematic paused it.
            MusicPlayer.getInstance().resume();
        }

        //Play animations again
        if (nextButtonFadeElapsedTime != 0) {
            // start() restarts the animator from zero, and setCurrentPlayTime seeks it back to the
            // saved point.
            nextButtonFadeAnimator.start();
            nextButtonFadeAnimator.setCurrentPlayTime(nextButtonFadeElapsedTime);
            nextButtonFadeElapsedTime = 0;
        }
        if (introFadeElapsedTime != 0) {
            // Once restored, introFadeAnimator runs to its end, and because running is true again
            // its listener then shows the first text.
            introFadeAnimator.start();
            introFadeAnimator.setCurrentPlayTime(introFadeElapsedTime);
            introFadeElapsedTime = 0;
        }
        if (engineFlickerElapsedTime != 0) {
            engineFlickerAnimator.start();
            engineFlickerAnimator.setCurrentPlayTime(engineFlickerElapsedTime);
            engineFlickerElapsedTime = 0;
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
        if (nextButtonHideElapsedTime != 0) {
            nextButtonHideAnimator.start();
            nextButtonHideAnimator.setCurrentPlayTime(nextButtonHideElapsedTime);
            nextButtonHideElapsedTime = 0;
        }
        if (typeWriterHideElapsedTime != 0) {
            typeWriterHideAnimator.start();
            typeWriterHideAnimator.setCurrentPlayTime(typeWriterHideElapsedTime);
            typeWriterHideElapsedTime = 0;
        }
        if (darkBackgroundFadeElapsedTime != 0) {
            darkBackgroundFadeAnimator.start();
            darkBackgroundFadeAnimator.setCurrentPlayTime(darkBackgroundFadeElapsedTime);
            darkBackgroundFadeElapsedTime = 0;
        }
        if (speedOfLightHideElapsedTime != 0) {
            speedOfLightHideAnimator.start();
            speedOfLightHideAnimator.setCurrentPlayTime(speedOfLightHideElapsedTime);
            speedOfLightHideElapsedTime = 0;
        }

        //We turn on the universe
        mainUniverse.setSpeed(timeScale, 0);
        speedOfLightUniverse.setSpeed(0, 0);

        //We resume the typing effect
        typeWriter.resumeTyping();
        // Later pauses pause the music again.
        keepMusicPlaying = false;

        dialogShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        //Screen resolution
        screenWidth = GameDatabase.getInstance().getLongSide(this);
        screenHeight = GameDatabase.getInstance().getShortSide(this);

        //Finding views
        ConstraintLayout mainLayout = findViewById(R.id.mainLayout);
        spaceshipImageView = findViewById(R.id.spaceshipImageView);
        spaceshipEngineImageView = findViewById(R.id.engineLightImageView);
        mainUniverse = findViewById(R.id.universe);
        speedOfLightUniverse = findViewById(R.id.speedOfLightUniverse);
        darkBackgroundView = findViewById(R.id.darkBackground);
        pauseImageView = findViewById(R.id.pauseImageView);
        typeWriter = findViewById(R.id.typeWriter);
        nextButton = findViewById(R.id.nextButton);

        //Starter spaceship
        spaceshipImageView.setImageResource(R.drawable.spaceship0);

        //Button listener
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves the story on by at most one stage; advanceStage decides whether
                // it finishes typing or starts the next text.
                advanceStage(IntroActivity.this);
            }
        });
        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameState.getInstance().running) {
                    pauseCinematic();
                }
            }
        });

        //Animations
        introFadeAnimator = ObjectAnimator.ofFloat(speedOfLightUniverse, "alpha", 0f, 1f);
        introFadeAnimator.setDuration(3000);
        // The running check keeps a cancel by pauseCinematic from advancing the story. Only a fade
        // that truly ends types intro_1, raises stage from 1 to 2, fades the next button in over 2
        // s and enables it.
        introFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (GameState.getInstance().running) {
                    advanceStage(IntroActivity.this);
                    nextButtonFadeAnimator.start();
                    nextButton.setEnabled(true);
                }
            }
        });
        nextButtonFadeAnimator = ObjectAnimator.ofFloat(nextButton, "alpha", 0f, 1f);
        nextButtonFadeAnimator.setDuration(2000);

        //Typewriter style
        typeWriter.setCharacterDelay(30);

        //Initial stage
        stage = INITIAL_STAGE + 1;

        // speedOfLightUniverse is the one faded in and later out, while mainUniverse gets its
        // speed from timeScale on resume.
        speedOfLightUniverse.setMode(1);
        mainUniverse.setMode(0);

        // With a 1080 px short side this gives 1.08. resume applies it to mainUniverse.
        timeScale = screenHeight * 0.001f;

        // Set before the fade starts, so the fade's end listener is allowed to advance the stage.
        GameState.getInstance().running = true;
        introFadeAnimator.start();
        speedOfLightUniverse.setSpeed(0, 0);

        if (MusicPlayer.getInstance().enabled) {
            // The intro music starts with the fade; stage 5 fades it out.
            MusicPlayer.getInstance().play(this, R.raw.darkship_cut, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the cinematic and shows the pause dialog.
        if (GameState.getInstance().running) {
            pauseCinematic();
        }
    }

    /**
     * Runs the current stage and then increments stage, except when the call only finished the
     * typing or when stage is past 5. For example, at stage 3 with intro_2 half typed, a tap shows
     * all of intro_2 and returns with stage still 3; the next tap types intro_3 and sets stage to
     * 4.
     */
    public static void advanceStage(IntroActivity intro) {
        String text;
        // Nothing has been typed before stage 1, so there is no early finish to check.
        if (intro.stage == 1) {
            text = intro.getString(R.string.intro_1);
            intro.currentText = text;
            intro.typeWriter.animateText(text);
        } else if (intro.stage == 2) {
            if (intro.finishTypingEarly()) {
                return;
            }
            text = intro.getString(R.string.intro_2);
            intro.currentText = text;
            intro.typeWriter.animateText(text);
        } else if (intro.stage == 3) {
            if (intro.finishTypingEarly()) {
                return;
            }
            text = intro.getString(R.string.intro_3);
            intro.currentText = text;
            intro.typeWriter.animateText(text);
        } else if (intro.stage == 4) {
            if (intro.finishTypingEarly()) {
                return;
            }
            text = intro.getString(R.string.intro_4);
            intro.currentText = text;
            intro.typeWriter.animateText(text);
        } else if (intro.stage == 5) {
            if (intro.finishTypingEarly()) {
                return;
            }

            // The music fades over 2.5 s while the three 3 s hide animators run.
            if (MusicPlayer.getInstance().enabled) {
                MusicPlayer.getInstance().fadeOut(2500);
            }

            // All three fades last 3 s and start together, so the one carrying IntroStartListener
            // ends with the others.
            intro.nextButtonHideAnimator = ObjectAnimator.ofFloat(intro.nextButton, "alpha", 1f, 0f);
            intro.nextButtonHideAnimator.setDuration(3000);
            intro.nextButtonHideAnimator.addListener(new IntroStartListener(intro));
            intro.nextButtonHideAnimator.start();
            // Disabled right away, so no further tap can reach advanceStage during the fades.
            intro.nextButton.setEnabled(false);

            intro.typeWriterHideAnimator = ObjectAnimator.ofFloat(intro.typeWriter, "alpha", 1f, 0f);
            intro.typeWriterHideAnimator.setDuration(3000);
            intro.typeWriterHideAnimator.start();

            intro.speedOfLightHideAnimator = ObjectAnimator.ofFloat(intro.speedOfLightUniverse, "alpha", 1f, 0f);
            intro.speedOfLightHideAnimator.setDuration(3000);
            intro.speedOfLightHideAnimator.start();
        } else {
            // For stage 6 and above nothing runs and stage is not incremented, so repeated calls
            // have no effect.
            return;
        }
        intro.stage++;
    }

    /**
     * Returns true when the typewriter's text length differs from currentText, meaning typing is
     * unfinished, and then shows the whole text at once. Clearing currentText makes the next call
     * return false. A null currentText or a fully typed text returns false and changes nothing.
     */
    public final boolean finishTypingEarly() {
        if (currentText != null && typeWriter.getText().length() != currentText.length()) {
            typeWriter.setTextWithoutAnimation(currentText);
            currentText = null;
            return true;
        }
        return false;
    }

    @Override
    public void closeActivity() {
        // PauseDialogListener callback that ends this screen without resuming the canceled
        // animators.
        finish();
    }

    @Override
    public void onBackPressed() {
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

package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cinematic.BadEndingSequenceListener;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;

import game.GameState;

import display.GameDatabase;

import dialogs.PauseDialogFragment;

import audio.MusicPlayer;
import audio.SoundEffects;

/**
 * Bad-ending cinematic: after a 2000 ms hold on the universe, the laser grows and flickers.
 * pauseCinematic freezes every running animator and resume seeks it back. GameState.running holds
 * true while the cinematic plays and false while it is paused.
 */
public class BadEndingActivity2 extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener {

    public Universe universe;

    public ConstraintLayout mainLayout;
    public ImageView laserImage;
    public ImageView explosionImage;
    public ImageView pauseImage;
    public View whiteView;
    public ObjectAnimator universeFadeAnimator;
    public ObjectAnimator fadeOutAnimator;
    public ObjectAnimator laserScaleAnimator;
    public ObjectAnimator laserAlphaAnimator;
    public ObjectAnimator explosionAnimator;
    public ObjectAnimator explosionPairAnimator;
    public AnimatorSet mainAnimatorSet;
    public boolean laserStarted;
    public boolean keepMusicPlaying;
    public boolean dialogShown;

    public long fadeOutPausedTime;
    public long universeFadePausedTime;
    public long explosionPausedTime;
    public long laserScalePausedTime;
    public long laserAlphaPausedTime;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bad_ending2);

        GameDatabase.getInstance().getLongSide(this);
        GameDatabase.getInstance().getShortSide(this);

        // Reference UI objects
        mainLayout = findViewById(R.id.mainLayout);
        laserImage  = findViewById(R.id.laserImageView);
        explosionImage  = findViewById(R.id.explosionImageView);
        pauseImage = findViewById(R.id.pauseImageView);
        whiteView = findViewById(R.id.whiteView);
        universe = findViewById(R.id.universe);
        universe.setMode(0);

        // Pause button
        pauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause only while playing (running == true), so a tap during a pause does nothing.
                if (GameState.getInstance().running)
                    pauseCinematic();
            }
        });

        // Wait on the universe before the laser sequence (the alpha stays unchanged)
        universeFadeAnimator = ObjectAnimator.ofFloat(universe, "alpha", 1f, 1f);
        // Alpha goes from 1 to 1, so this animator only works as a 2000 ms timer whose end starts
        // the laser.
        universeFadeAnimator.setDuration(2000);
        universeFadeAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // cancel() in pauseCinematic also delivers onAnimationEnd, but running is already
                // false then, so the laser starts only on a real end, including one after resume.
                if (GameState.getInstance().running) {
                    // Laser appears
                    laserScaleAnimator = ObjectAnimator.ofFloat(laserImage, "scaleY", 0f, 1f);
                    laserScaleAnimator.setDuration(500);
                    laserScaleAnimator.addListener(new BadEndingSequenceListener(BadEndingActivity2.this));
                    // Laser flickers
                    laserAlphaAnimator = ObjectAnimator.ofFloat(laserImage, "alpha", 0.5f, 0.75f);
                    // Flickers between 0.5 and 0.75, reversing every 80 ms, and never stops by
                    // itself; only pauseCinematic cancels it.
                    laserAlphaAnimator.setDuration(80);
                    laserAlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    laserAlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    // Play sound
                    if (SoundEffects.getInstance().enabled) {
                        SoundEffects.getInstance().play(BadEndingActivity2.this, 13);
                        SoundEffects.getInstance().play(BadEndingActivity2.this, 18);
                    }
                    // Start animations
                    laserScaleAnimator.start();
                    laserAlphaAnimator.start();
                    // From here on, pause and resume also stop and replay sound 18.
                    laserStarted = true;
                }
            }
        });
        // Started before running is set below. The listener reads running only when the timer ends,
        // 2000 ms later.
        universeFadeAnimator.start();

        GameState.getInstance().running = true;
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
        // Leaving the activity pauses the cinematic, so the user comes back to the pause dialog.
        if (GameState.getInstance().running)
            pauseCinematic();
    }

    /**
     * Saves each animator's play time, cancels it and shows the pause dialog. running is cleared
     * first so the onAnimationEnd fired by each cancel() sees the paused state. Null checks skip
     * animators that are not built yet.
     */
    public void pauseCinematic() {
        GameState.getInstance().running = false;

        // Pause music and sounds
        if (MusicPlayer.getInstance().enabled && !keepMusicPlaying)
            MusicPlayer.getInstance().pause();

        // Pause animations
        if (fadeOutAnimator != null) {
            fadeOutPausedTime = fadeOutAnimator.getCurrentPlayTime();
            fadeOutAnimator.cancel();
        }
        if (universeFadeAnimator != null) {
            universeFadePausedTime = universeFadeAnimator.getCurrentPlayTime();
            universeFadeAnimator.cancel();
        }
        if (explosionAnimator != null) {
            explosionPausedTime = explosionAnimator.getCurrentPlayTime();
            explosionAnimator.cancel();
            // explosionPairAnimator must be set whenever explosionAnimator is, since both are
            // cancelled here and share explosionPausedTime on resume.
            explosionPairAnimator.cancel();
            if (SoundEffects.getInstance().enabled)
                SoundEffects.getInstance().pause(14);
        }
        if (laserScaleAnimator != null) {
            laserScalePausedTime = laserScaleAnimator.getCurrentPlayTime();
            laserScaleAnimator.cancel();
        }
        if (laserAlphaAnimator != null) {
            laserAlphaPausedTime = laserAlphaAnimator.getCurrentPlayTime();
            laserAlphaAnimator.cancel();
        }
        // No play time is kept for the set, so resume() runs it again from its beginning.
        if (mainAnimatorSet != null)
            mainAnimatorSet.cancel();
        if (laserStarted && SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().pause(18);

        // Display pause dialog
        if (!dialogShown) {
            PauseDialogFragment dialog = new PauseDialogFragment();
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Undoes pauseCinematic. A saved time of 0 means the animator was not running and it is left
     * alone. Each time is cleared after use so a second resume does not replay it.
     */
    @Override
    public void resume() {
        GameState.getInstance().running = true;

        // Resume music and sounds
        if (MusicPlayer.getInstance().enabled)
            MusicPlayer.getInstance().resume();

        // Resume animations
        if (fadeOutPausedTime != 0) {
            fadeOutAnimator.start();
            fadeOutAnimator.setCurrentPlayTime(fadeOutPausedTime);
            fadeOutPausedTime = 0;
        }
        if (universeFadePausedTime != 0) {
            universeFadeAnimator.start();
            universeFadeAnimator.setCurrentPlayTime(universeFadePausedTime);
            universeFadePausedTime = 0;
        }
        if (explosionPausedTime != 0) {
            explosionAnimator.start();
            explosionPairAnimator.start();
            explosionAnimator.setCurrentPlayTime(explosionPausedTime);
            explosionPairAnimator.setCurrentPlayTime(explosionPausedTime);
            explosionPausedTime = 0;
            if (SoundEffects.getInstance().enabled)
                SoundEffects.getInstance().resume(14);
        }
        if (laserScalePausedTime != 0) {
            // start() comes before the seek so setCurrentPlayTime moves a running animator, e.g.
            // to 300 ms of the 500 ms laser scale.
            laserScaleAnimator.start();
            laserScaleAnimator.setCurrentPlayTime(laserScalePausedTime);
            laserScalePausedTime = 0;
        }
        if (laserAlphaPausedTime != 0) {
            laserAlphaAnimator.start();
            laserAlphaAnimator.setCurrentPlayTime(laserAlphaPausedTime);
            laserAlphaPausedTime = 0;
        }
        if (mainAnimatorSet != null)
            mainAnimatorSet.start();
        if (laserStarted && SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().resume(18);

        // Both flags apply to one pause only.
        keepMusicPlaying = false;
        dialogShown = false;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * super is not called, so Back opens the pause dialog instead of leaving; closeActivity is the
     * way out.
     */
    public void onBackPressed() {
        // Skipped when already paused, as in onPause, so the saved play times stay.
        if (GameState.getInstance().running)
            pauseCinematic();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}

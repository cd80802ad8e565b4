/*
 * Plays the bad-ending cinematic: an enemy weapon fades in, and after a six second wait a pulsing
 * laser scales up threefold with sound effects. onCreate starts the weapon fade-in, schedules a
 * sound at 1.3 seconds and starts a timing animator whose end builds and starts the laser
 * animators, which stay null until then. pauseScene records each animator's play time and cancels
 * it, and resume, called through PauseDialogListener, restarts and seeks them. GameState.running
 * gates both the pause paths and the laser start, and BadEndingStartListener is attached to the
 * laser's horizontal growth.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.PauseDialogFragment;

import game.GameState;

import app.cinematic.BadEndingStartListener;

import audio.SoundEffects;
import audio.MusicPlayer;

import display.GameDatabase;

public class BadEndingActivity extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener {
    public ImageView pauseImageView;
    public ImageView finalEnemyWeaponImageView;
    public ImageView finalLaserImageView;
    /**
     * The three laser animators stay null until the timing animator ends.
     */
    public ObjectAnimator laserScaleXAnimator;
    public ObjectAnimator laserScaleYAnimator;
    public ObjectAnimator laserPulseAnimator;
    public ObjectAnimator fadeAnimator;
    public ObjectAnimator finalWeaponAnimator;

    /**
     * Saved by pauseScene, reset to 0 by resume; laserScalePlayTime serves both scale animators,
     * which start together and last 4000 ms each.
     */
    public long laserPulsePlayTime, laserScalePlayTime, fadePlayTime, weaponPlayTime;

    public Universe universe;

    public boolean keepMusicPlaying;
    public boolean dialogShown;

    /**
     * running must go false before fadeAnimator is cancelled: cancel also calls onAnimationEnd,
     * and that listener starts the laser only while running is true, so a pause during the wait
     * does not fire it early.
     */
    public void pauseScene() {
        GameState.getInstance().running = false;

        if (MusicPlayer.getInstance().enabled && !keepMusicPlaying) {
            MusicPlayer.getInstance().pause();
        }

        if (finalWeaponAnimator != null) {
            weaponPlayTime = finalWeaponAnimator.getCurrentPlayTime();
            finalWeaponAnimator.cancel();
        }

        if (fadeAnimator != null) {
            fadePlayTime = fadeAnimator.getCurrentPlayTime();
            fadeAnimator.cancel();
        }

        // Only the X time is read because Y runs in step with it.
        if (laserScaleXAnimator != null) {
            laserScalePlayTime = laserScaleXAnimator.getCurrentPlayTime();
            laserScaleXAnimator.cancel();
            laserScaleYAnimator.cancel();
        }

        // Sound effect 18 was started together with the pulse, so it is paused and resumed with
        // it.
        if (laserPulseAnimator != null) {
            laserPulsePlayTime = laserPulseAnimator.getCurrentPlayTime();
            laserPulseAnimator.cancel();

            if (SoundEffects.getInstance().enabled) {
                SoundEffects.getInstance().pause(18);
            }
        }

        // No second dialog opens while one is already marked as shown.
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

        if (weaponPlayTime != 0L) {
            finalWeaponAnimator.start();
            finalWeaponAnimator.setCurrentPlayTime(weaponPlayTime);
            weaponPlayTime = 0L;
        }

        if (fadePlayTime != 0L) {
            fadeAnimator.start();
            fadeAnimator.setCurrentPlayTime(fadePlayTime);
            fadePlayTime = 0L;
        }

        // Both scale animators start first and then seek to the same time, so X and Y stay equal.
        if (laserScalePlayTime != 0L) {
            laserScaleXAnimator.start();
            laserScaleYAnimator.start();
            laserScaleXAnimator.setCurrentPlayTime(laserScalePlayTime);
            laserScaleYAnimator.setCurrentPlayTime(laserScalePlayTime);
            laserScalePlayTime = 0L;
        }

        if (laserPulsePlayTime != 0L) {
            laserPulseAnimator.start();
            laserPulseAnimator.setCurrentPlayTime(laserPulsePlayTime);
            laserPulsePlayTime = 0L;

            if (SoundEffects.getInstance().enabled) {
                SoundEffects.getInstance().resume(18);
            }
        }

        // Clears the flags for the next pause.
        keepMusicPlaying = false;
        dialogShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bad_ending);

        GameDatabase.getInstance().getLongSide(this);
        GameDatabase.getInstance().getShortSide(this);

        ConstraintLayout mainLayout = findViewById(R.id.mainLayout);

        finalLaserImageView = findViewById(R.id.finalWeaponLaserImageView);
        finalEnemyWeaponImageView = findViewById(R.id.finalEnemyWeapon);
        pauseImageView = findViewById(R.id.pauseImageView);
        universe = findViewById(R.id.universe);

        // Applied here; onCreate never calls setSpeed on the universe.
        universe.setMode(0);

        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while already paused, so saved play times are not overwritten.
                if (GameState.getInstance().running) {
                    pauseScene();
                }
            }
        });

        // The enemy weapon fades in over 6.5 seconds.
        finalWeaponAnimator = ObjectAnimator.ofFloat(finalEnemyWeaponImageView, "alpha", 0, 1f);
        finalWeaponAnimator.setDuration(6500);
        finalWeaponAnimator.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sound effect 16 plays 1.3 seconds after creation.
                if (SoundEffects.getInstance().enabled) {
                    SoundEffects.getInstance().play(BadEndingActivity.this, 16);
                }
            }
        }, 1300);

        // Constant alpha; only used as a 6 second timer before the laser fires
        fadeAnimator = ObjectAnimator.ofFloat(universe, "alpha", 1, 1);
        fadeAnimator.setDuration(6000);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // onAnimationEnd also runs when pauseScene cancels this animator; with running
                // false the laser is not built then, and it is built when the resumed wait ends.
                if (GameState.getInstance().running) {

                    // Scale is set to zero before the view becomes visible so the laser does not
                    // flash at full size.
                    finalLaserImageView.setScaleX(0);
                    finalLaserImageView.setScaleY(0);
                    finalLaserImageView.setVisibility(View.VISIBLE);

                    // AccelerateInterpolator grows the laser slowly at first: halfway, at 2000 ms,
                    // the fraction 0.5 becomes 0.25, giving a scale of 3 × 0.25 = 0.75.
                    laserScaleXAnimator = ObjectAnimator.ofFloat(finalLaserImageView, "scaleX", 0, 3);
                    laserScaleXAnimator.setDuration(4000);
                    laserScaleXAnimator.setInterpolator(new AccelerateInterpolator());
                    laserScaleXAnimator.addListener(new BadEndingStartListener(BadEndingActivity.this));

                    laserScaleYAnimator = ObjectAnimator.ofFloat(finalLaserImageView, "scaleY", 0, 3);
                    laserScaleYAnimator.setInterpolator(new AccelerateInterpolator());
                    laserScaleYAnimator.setDuration(4000);

                    // With REVERSE and an infinite repeat, the alpha swings 0.7 to 0.9 and back
                    // every 80 ms until cancelled.
                    laserPulseAnimator = ObjectAnimator.ofFloat(finalLaserImageView, "alpha", 0.7f, 0.9f);
                    laserPulseAnimator.setDuration(40);
                    laserPulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    laserPulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);

                    laserScaleXAnimator.start();
                    laserScaleYAnimator.start();
                    laserPulseAnimator.start();

                    // Effect 18 is the one pauseScene pauses and resume resumes along with the
                    // pulse.
                    if (SoundEffects.getInstance().enabled) {
                        SoundEffects.getInstance().play(BadEndingActivity.this, 13);
                        SoundEffects.getInstance().play(BadEndingActivity.this, 18);
                    }
                }
            }
        });

        fadeAnimator.start();

        if (MusicPlayer.getInstance().enabled) {
            MusicPlayer.getInstance().play(BadEndingActivity.this, R.raw.darkening, 0);
        }

        // running must be true by the time the six second wait ends, or the laser never starts.
        GameState.getInstance().running = true;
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

        // Applied again on every resume so the screen stays fullscreen.
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Fullscreen is applied again on every focus change as well as on resume.
        super.onWindowFocusChanged(hasFocus);

        GameDatabase.getInstance().hideSystemUi(getWindow());
    }
}

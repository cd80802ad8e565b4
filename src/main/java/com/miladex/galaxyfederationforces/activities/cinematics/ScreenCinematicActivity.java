/*
 * Plays one of nine scripted story scenes, chosen by the integer cinematic_type extra, as a series
 * of typewriter texts and image fades over a moving starfield. Each tap on the accept button calls
 * advanceStep. That method uses stepIndex to show the next text, or first completes a text still
 * being typed, and at the last step finishes the screen, in most scenes after starting the next
 * one. One scene ends in a yes/no choice stored in GameState.choseYes, which decides its ending.
 * Pausing through the pause icon, Back or onPause cancels the tracked animators and saves their
 * play times, and the pause dialog's resume callback restarts them from those times. The shared
 * GameState.running flag tells animator end listeners whether an end is real or was caused by a
 * pause.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.CampaignActivity;
import com.miladex.galaxyfederationforces.activities.GameActivity;
import com.miladex.galaxyfederationforces.activities.SpaceshipSelectActivity;
import com.miladex.galaxyfederationforces.uiviews.TypeWriter;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.PauseDialogFragment;

import app.cinematic.OrcSpeechTask;
import app.cinematic.LateSpeechTask;

import audio.MusicPlayer;
import audio.SoundEffects;

import game.GameState;

import display.GameDatabase;

/**
 * Implements the pause dialog's listener, so the dialog it shows can call back into resume or
 * closeActivity.
 */
public class ScreenCinematicActivity extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener {
    public static final int DEFAULT_STEP = 0;

    public ConstraintLayout mainLayout;
    public Button acceptButton;
    public ImageView logoImageView;
    public ImageView robotImageView;
    public ImageView orcImageView;
    public ImageView finalWeaponImageView;
    public ImageView pauseImageView;
    public Button yesButton;
    public Button noButton;
    public TypeWriter typeWriter;
    public Handler handler;

    /**
     * Selects the script in advanceStep, from 0 to 8. Any other value shows no text and plays no
     * music.
     */
    public int cinematicType;
    /**
     * Full text of the step being shown. skipTypingIfActive compares it with what the typewriter
     * has printed so far, and sets it to null once it has completed it.
     */
    public String currentText;
    /**
     * One-based number of the step that the next advanceStep call will show. It only grows, except
     * when skipTypingIfActive stops a call before the increment.
     */
    public int stepIndex;
    /**
     * Set on exits that start or finish the screen on purpose. While it is set, pauseCinematic
     * leaves the music playing.
     */
    public boolean leaving;
    /**
     * Set on every exit path. While it is set, pauseCinematic stops the scene without opening the
     * pause dialog. resume clears it along with leaving.
     */
    public boolean leaveRequested;

    public View alarmView;
    public Universe universe;
    public float speedFactor;

    /**
     * Each animator below is paired with a play time further down. pauseCinematic fills that time
     * and resume reads it.
     */
    public ObjectAnimator blinkAnimator;
    public ObjectAnimator fadeOutAnimator;
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator finishFadeAnimator;
    public ObjectAnimator fadeInViewAnimator;
    public ObjectAnimator alarmPulseAnimator;

    /**
     * Play time in milliseconds of the matching animator when it was cancelled. resume treats 0 as
     * nothing to restore and sets each value back to 0 once it is used.
     */
    public long blinkPausedTime;
    public long fadeOutPausedTime;
    public long fadeInPausedTime;
    public long finishPausedTime;
    public long fadeInViewPausedTime;
    public long alarmPausedTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a missing type plays scene 0.
        cinematicType = getIntent().getExtras().getInt("cinematic_type");

        GameDatabase.getInstance().getShortSide(this);

        setContentView(R.layout.activity_screen_cinematic);

        mainLayout = findViewById(R.id.mainLayout);
        acceptButton = findViewById(R.id.acceptButton);
        ImageView onScreenImageView = findViewById(R.id.screenBaseImageView);
        logoImageView = findViewById(R.id.screenLogoImageView);
        robotImageView = findViewById(R.id.screenRobotImageView);
        orcImageView = findViewById(R.id.screenOrcImageView);
        finalWeaponImageView = findViewById(R.id.screenFinalWeaponImageView);
        pauseImageView = findViewById(R.id.pauseImageView);
        yesButton = findViewById(R.id.yesButton);
        noButton = findViewById(R.id.noButton);
        typeWriter = findViewById(R.id.text);
        universe = findViewById(R.id.universe);
        alarmView = findViewById(R.id.alarmView);

        // The pause icon works only while the scene runs. This stops a second pause from
        // overwriting the saved play times while the dialog is already open.
        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameState.getInstance().running) {
                    pauseCinematic();
                }
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advanceStep();
            }
        });

        // Both answer buttons skip the waiting step 8 by incrementing stepIndex themselves, so
        // advanceStep goes straight to step 9. There the answer picks the reply text.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameState.getInstance().choseYes = true;
                stepIndex += 1;
                advanceStep();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameState.getInstance().choseYes = false;
                stepIndex += 1;
                advanceStep();
            }
        });

        handler = new Handler();

        // Starts the background track for some scene types. Type 7 instead gets a red-alarm style
        // pulse: alpha runs 0 to 0.3 and back every 541 ms, forever, until a pause cancels it.
        switch (cinematicType) {
            case 2:
            case 3:
            case 4:
                if (MusicPlayer.getInstance().enabled) MusicPlayer.getInstance().play(this, R.raw.assembly, 0);
                break;
            case 5:
            case 6:
                if (MusicPlayer.getInstance().enabled) MusicPlayer.getInstance().play(this, R.raw.mechaselect, 0);
                break;
            case 7:
                alarmPulseAnimator = ObjectAnimator.ofFloat(alarmView, "alpha", 0f, 0.3f);
                alarmPulseAnimator.setDuration(541);
                alarmPulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
                alarmPulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
                alarmPulseAnimator.start();
                // Only type 7 uses this loop. pauseCinematic stops it and resume
                // starts it again, both under the same type check.
                if (SoundEffects.getInstance().enabled) SoundEffects.getInstance().playLoop(this, 15);
                break;
            default:
                break;
        }

        // A short side of 1000 px gives a factor of 1.0. The same factor is used again when the
        // starfield restarts after a pause.
        speedFactor = GameDatabase.getInstance().getShortSide(this) * 0.001f;
        // The second speed argument is 0 here and also where resume sets the speed again.
        universe.setMode(0);
        universe.setSpeed(speedFactor, 0f);

        // Shows step 1 at once, so each scene opens with its first text or fade without a tap.
        typeWriter.setCharacterDelay(30);
        stepIndex = 1;
        advanceStep();

        // Set only after the first step has started. The pause click, onPause and the animator end
        // listeners all read it later.
        GameState.getInstance().running = true;
    }

    /**
     * Shows the next step of the current cinematic. A click while the text is still
     * being typed only completes the text and keeps the step.
     */
    public final void advanceStep() {
        // Each case is a chain of steps keyed on stepIndex. The final step finishes the screen,
        // and a stepIndex past the final step returns without doing anything, so taps during the
        // exit are ignored. Example for scene 0: steps 1 and 2 are fades, steps 2 to 7 type the
        // six intro texts, and step 8 opens the spaceship selection.
        switch (cinematicType) {
            case 0:
                // Hides the robot and fades the logo in over 2000 ms. Step 2 then crossfades logo
                // to robot, 1000 ms out and 1000 ms in.
                if (stepIndex == 1) {
                    robotImageView.setVisibility(View.GONE);
                    fadeInView(logoImageView, 2000);
                } else if (stepIndex == 2) {
                    crossfadeViews(logoImageView, robotImageView, 2000);
                    currentText = getString(R.string.screen_cinematic_intro_1);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_2);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 4) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_3);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 5) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_4);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 6) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_5);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 7) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_6);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 8) {
                    if (skipTypingIfActive()) return;
                    startActivity(new Intent(this, SpaceshipSelectActivity.class));
                    leaving = true;
                    leaveRequested = true;
                    this.finish();
                } else {
                    return;
                }
                stepIndex++;
                break;
            case 1:
                if (stepIndex == 1) {
                    // The first text is formatted with the name resource of the spaceship held in
                    // the current GameState session, so a session with a spaceship must exist
                    // before scene 1 starts.
                    currentText = getString(R.string.screen_cinematic_intro_2_1, getString(GameState.getInstance().session.spaceship.nameResource()));
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 2) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_2_2);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_2_3);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 4) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_2_4);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 5) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_intro_2_5);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 6) {
                    if (skipTypingIfActive()) return;
                    startActivity(new Intent(this, CampaignActivity.class));
                    leaving = true;
                    leaveRequested = true;
                    this.finish();
                } else {
                    return;
                }
                stepIndex++;
                break;
            case 2:
                if (stepIndex == 1) {
                    currentText = getString(R.string.screen_cinematic_post_boss_1_1);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 2) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_1_2);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_1_3);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 4) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_1_4);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 5) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_1_5);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 6) {
                    // Scenes 2, 3 and 4 start no new screen. Finishing returns to whichever
                    // activity lies below this one in the task.
                    if (skipTypingIfActive()) return;
                    leaving = true;
                    leaveRequested = true;
                    this.finish();
                } else {
                    return;
                }
                stepIndex++;
                break;
            case 3:
                if (stepIndex == 1) {
                    currentText = getString(R.string.screen_cinematic_post_boss_2_1);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 2) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_2_2);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_2_3);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 4) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_2_4);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 5) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_2_5);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 6) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_2_6);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 7) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_2_7);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 8) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_2_8);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 9) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_2_9);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 10) {
                    if (skipTypingIfActive()) return;
                    leaving = true;
                    leaveRequested = true;
                    this.finish();
                } else {
                    return;
                }
                stepIndex++;
                break;
            case 4:
                if (stepIndex == 1) {
                    currentText = getString(R.string.screen_cinematic_post_boss_3_1);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 2) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_3_2);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_3_3);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 4) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_3_4);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 5) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_3_5);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 6) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_3_6);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 7) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_3_7);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 8) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_3_8);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 9) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_boss_3_9);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 10) {
                    if (skipTypingIfActive()) return;
                    leaving = true;
                    leaveRequested = true;
                    this.finish();
                } else {
                    return;
                }
                stepIndex++;
                break;
            case 5:
                if (stepIndex == 1) {
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_1);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 2) {
                    if (skipTypingIfActive()) return;
                    // Swaps the robot for the final weapon image here and swaps back at step 3,
                    // each swap taking 2000 ms in total.
                    crossfadeViews(robotImageView, finalWeaponImageView, 2000);
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_2);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    crossfadeViews(finalWeaponImageView, robotImageView, 2000);
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_3);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 4) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_4);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 5) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_5);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 6) {
                    if (skipTypingIfActive()) return;
                    startActivity(new Intent(this, DepartToMissionActivity.class));
                    leaving = true;
                    leaveRequested = true;
                    this.finish();
                } else {
                    return;
                }
                stepIndex++;
                break;
            case 6:
                if (stepIndex == 1) {
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_6);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 2) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_7);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    // The typewriter is cleared to a single space and the orc's line is only
                    // stored in currentText, while an OrcSpeechTask is posted to run after 4000
                    // ms.
                    crossfadeViews(robotImageView, orcImageView, 2000);
                    typeWriter.animateText(" ");
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_8);
                    handler.postDelayed(new OrcSpeechTask(this), 4000);
                } else if (stepIndex == 4) {
                    // Removing the pending task must come before the skip check. Example: a tap 2
                    // s into the wait cancels the task, then skipTypingIfActive sees 1 printed
                    // character against the full stored line and writes the line at once.
                    handler.removeCallbacksAndMessages(null);
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_9);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 5) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_10);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 6) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_11);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 7) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_pre_last_boss_12);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 8) {
                    // The yes/no buttons advance the step themselves.
                    if (!skipTypingIfActive()) {
                        yesButton.setVisibility(View.VISIBLE);
                        noButton.setVisibility(View.VISIBLE);
                        acceptButton.setVisibility(View.GONE);
                    }
                    return;
                } else if (stepIndex == 9) {
                    if (skipTypingIfActive()) return;
                    yesButton.setVisibility(View.GONE);
                    noButton.setVisibility(View.GONE);
                    acceptButton.setVisibility(View.VISIBLE);
                    // Reads the answer that the yes or no button stored just before calling
                    // advanceStep.
                    currentText = getString(GameState.getInstance().choseYes ? R.string.screen_cinematic_pre_last_boss_13a1
                            : R.string.screen_cinematic_pre_last_boss_13b1);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 10) {
                    if (skipTypingIfActive()) return;
                    // On yes the orc fades back to the robot in 1000 ms, and the stored line waits
                    // for a LateSpeechTask posted 1000 ms later. A tap at step 11 cancels that
                    // task the same way as at step 4.
                    if (GameState.getInstance().choseYes) {
                        crossfadeViews(orcImageView, robotImageView, 1000);
                        typeWriter.animateText(" ");
                        currentText = getString(R.string.screen_cinematic_pre_last_boss_13a2);
                        handler.postDelayed(new LateSpeechTask(this), 1000);
                    } else {
                        currentText = getString(R.string.screen_cinematic_pre_last_boss_13b2);
                        typeWriter.animateText(currentText);
                    }
                } else if (stepIndex == 11) {
                    handler.removeCallbacksAndMessages(null);
                    if (skipTypingIfActive()) return;
                    // Yes plays a 4 s fade to the bad ending. No starts the game right away. Only
                    // leaveRequested is set on that path, so the pause that follows on the way out
                    // skips the dialog but still pauses the music.
                    if (GameState.getInstance().choseYes) {
                        fadeOutAndStart(BadEndingActivity.class, true);
                    } else {
                        startActivity(new Intent(this, GameActivity.class));
                        leaveRequested = true;
                        this.finish();
                    }
                } else {
                    return;
                }
                stepIndex++;
                break;
            case 7:
                if (stepIndex == 1) {
                    currentText = getString(R.string.screen_cinematic_post_last_boss_1);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 2) {
                    if (skipTypingIfActive()) return;
                    currentText = getString(R.string.screen_cinematic_post_last_boss_2);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    startActivity(new Intent(this, FinalWeaponActivity.class));
                    leaving = true;
                    leaveRequested = true;
                    this.finish();
                } else {
                    return;
                }
                stepIndex++;
                break;
            case 8:
                if (stepIndex == 1) {
                    // Each of steps 1 to 4 starts a new flicker of the robot image, which ends
                    // hidden, under its text.
                    blinkView(robotImageView);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_3);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 2) {
                    if (skipTypingIfActive()) return;
                    blinkView(robotImageView);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_4);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 3) {
                    if (skipTypingIfActive()) return;
                    blinkView(robotImageView);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_5);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 4) {
                    if (skipTypingIfActive()) return;
                    blinkView(robotImageView);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_6);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 5) {
                    if (skipTypingIfActive()) return;
                    // Fades the robot in over 500 ms and switches to a new track.
                    fadeInView(robotImageView, 500);
                    if (MusicPlayer.getInstance().enabled) MusicPlayer.getInstance().play(this, R.raw.flyingaces, 2000);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_7);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 6) {
                    if (skipTypingIfActive()) return;
                    // Pins the robot at full opacity on each later step, whatever alpha the 500 ms
                    // fade or a paused animation left it at.
                    robotImageView.setAlpha(1f);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_8);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 7) {
                    if (skipTypingIfActive()) return;
                    robotImageView.setAlpha(1f);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_9);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 8) {
                    if (skipTypingIfActive()) return;
                    robotImageView.setAlpha(1f);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_10);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 9) {
                    if (skipTypingIfActive()) return;
                    robotImageView.setAlpha(1f);
                    currentText = getString(R.string.screen_cinematic_post_last_boss_11);
                    typeWriter.animateText(currentText);
                } else if (stepIndex == 10) {
                    if (skipTypingIfActive()) return;
                    // Like the yes ending of scene 6, this ends with the 4 s fade-out, and leaving
                    // is set only when the fade completes.
                    fadeOutAndStart(BackToEarthActivity.class, true);
                } else {
                    return;
                }
                stepIndex++;
                break;
            default:
                break;
        }
    }

    /**
     * Fades fromView out over half the duration, then chains into fading toView in over the other
     * half. Example: 2000 gives 1000 ms out and 1000 ms in. The fade-in only starts from the
     * fade-out's end listener, and only while running is true.
     */
    public void crossfadeViews(final View fromView, final View toView, long duration) {
        // toView is made visible at alpha 0 up front, so it takes its place in the layout but
        // stays unseen until the fade-in.
        toView.setAlpha(0f);
        toView.setVisibility(View.VISIBLE);

        // The order of these two cancels matters. Cancelling a running fade-out fires its end
        // listener, which starts the previous fade-in while the field still holds it. The next
        // line then cancels that fade-in, whose listener pins the previous target at full alpha
        // before the new pair replaces both fields.
        if (fadeOutAnimator != null && fadeOutAnimator.isStarted()) fadeOutAnimator.cancel();
        if (fadeInAnimator != null && fadeInAnimator.isStarted()) fadeInAnimator.cancel();

        fadeOutAnimator = ObjectAnimator.ofFloat(fromView, "alpha", 1f, 0f);
        fadeOutAnimator.setDuration(duration / 2);
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (GameState.getInstance().running) {
                    fromView.setVisibility(View.GONE);
                    fromView.setAlpha(0f);
                    fadeInAnimator.start();
                }
            }
        });

        fadeInAnimator = ObjectAnimator.ofFloat(toView, "alpha", 0f, 1f);
        fadeInAnimator.setDuration(duration / 2);
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Also runs when the fade-in is cancelled, since cancel ends the animator. The
                // target is then left fully shown.
                toView.setVisibility(View.VISIBLE);
                toView.setAlpha(1f);
            }
        });

        fadeOutAnimator.start();
    }

    public void pauseCinematic() {
        // Clearing the flag comes first because every cancel() below fires onAnimationEnd, and
        // those listeners check this flag. With it false, a cancelled crossfade does not chain
        // into its fade-in, a cancelled blink keeps its current alpha, and a cancelled finish fade
        // does not start the next activity. GameState.running is true while the cinematic runs and
        // false while it is held here.
        GameState.getInstance().running = false;

        // Music keeps playing while leaving is set, so an exit does not silence it on the pause
        // that finishing triggers.
        if (MusicPlayer.getInstance().enabled && !leaving) MusicPlayer.getInstance().pause();
        if (cinematicType == 7 && SoundEffects.getInstance().enabled) {
            SoundEffects.getInstance().pause(15);
        }

        // Each play time is read before cancel. resume restarts only animators whose saved time is
        // nonzero, seeking them back to that point.
        if (fadeInAnimator != null) {
            fadeInPausedTime = fadeInAnimator.getCurrentPlayTime();
            fadeInAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
            fadeOutPausedTime = fadeOutAnimator.getCurrentPlayTime();
            fadeOutAnimator.cancel();
        }
        if (finishFadeAnimator != null) {
            finishPausedTime = finishFadeAnimator.getCurrentPlayTime();
            finishFadeAnimator.cancel();
        }
        if (blinkAnimator != null) {
            blinkPausedTime = blinkAnimator.getCurrentPlayTime();
            blinkAnimator.cancel();
        }
        if (fadeInViewAnimator != null) {
            fadeInViewPausedTime = fadeInViewAnimator.getCurrentPlayTime();
            fadeInViewAnimator.cancel();
        }
        if (alarmPulseAnimator != null) {
            alarmPausedTime = alarmPulseAnimator.getCurrentPlayTime();
            alarmPulseAnimator.cancel();
        }

        // Stops the starfield. resume restarts it by setting the speed again.
        universe.pause();
        // Sets the typewriter's skip flag. resume later calls resumeTyping on the same view.
        typeWriter.skipAnimation = true;

        // Opens the pause dialog only when no exit is under way. On an exit the steps above merely
        // freeze the scene as it closes.
        if (!leaveRequested) {
            new PauseDialogFragment().show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Pause dialog callback that leaves the scene without starting any other screen.
     */
    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding the system bars again each time the screen resumes, and on each focus change
        // below, keeps the scene full screen after dialogs or other apps have had focus.
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onPause() {
        // Going to the background while running pauses the scene and, unless an exit is under way,
        // opens the dialog that resume will close.
        super.onPause();
        if (GameState.getInstance().running) {
            pauseCinematic();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the pause dialog instead of leaving the screen.
        // Skipped when already paused, as in onPause, so the saved play times stay.
        if (GameState.getInstance().running)
            pauseCinematic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A speech task still pending would otherwise run against the closed screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void resume() {
        // running must be true before the animators restart, so that their end listeners chain and
        // hide views normally again.
        GameState.getInstance().running = true;

        if (MusicPlayer.getInstance().enabled) MusicPlayer.getInstance().resume();
        if (cinematicType == 7 && SoundEffects.getInstance().enabled) {
            SoundEffects.getInstance().playLoop(this, 15);
        }

        // The animator is started first and then seeked to the saved time. Example: a 1000 ms
        // fade-out cut at 400 ms resumes at 400 ms and runs its remaining 600 ms.
        if (fadeInPausedTime != 0) {
            fadeInAnimator.start();
            fadeInAnimator.setCurrentPlayTime(fadeInPausedTime);
            fadeInPausedTime = 0;
        }
        if (fadeOutPausedTime != 0) {
            fadeOutAnimator.start();
            fadeOutAnimator.setCurrentPlayTime(fadeOutPausedTime);
            fadeOutPausedTime = 0;
        }
        if (finishPausedTime != 0) {
            finishFadeAnimator.start();
            finishFadeAnimator.setCurrentPlayTime(finishPausedTime);
            finishPausedTime = 0;
        }
        if (blinkPausedTime != 0) {
            blinkAnimator.start();
            blinkAnimator.setCurrentPlayTime(blinkPausedTime);
            blinkPausedTime = 0;
        }
        if (fadeInViewPausedTime != 0) {
            fadeInViewAnimator.start();
            fadeInViewAnimator.setCurrentPlayTime(fadeInViewPausedTime);
            fadeInViewPausedTime = 0;
        }
        if (alarmPausedTime != 0) {
            alarmPulseAnimator.start();
            alarmPulseAnimator.setCurrentPlayTime(alarmPausedTime);
            alarmPausedTime = 0;
        }

        universe.setSpeed(speedFactor, 0f);
        typeWriter.resumeTyping();

        // Resuming means the player stays on this screen, so both exit flags are cleared.
        leaving = false;
        leaveRequested = false;
    }

    /**
     * Returns true only when it has just completed a text that was still being typed. It compares
     * lengths, not content. Example: a 40-character currentText with 12 characters printed writes
     * all 40 at once, sets currentText to null and returns true. The next call then returns false,
     * and so does any call once typing has reached the full length.
     */
    public final boolean skipTypingIfActive() {
        if (currentText != null && typeWriter.getText().length() != currentText.length()) {
            typeWriter.setTextWithoutAnimation(currentText);
            currentText = null;
            return true;
        }
        return false;
    }

    public final void fadeInView(ImageView imageView, int duration) {
        // Replaces the tracked fade-in animator, so pause and resume handle only the most recent
        // one.
        fadeInViewAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
        fadeInViewAnimator.setDuration(duration);
        fadeInViewAnimator.start();
    }

    /**
     * Flickers the image after a 500 ms delay. Each 150 ms pass goes 0 to 1 or back, and the
     * random repeat count decides how many passes follow the first.
     */
    public final void blinkView(final ImageView imageView) {
        // Hiding the image first keeps it unseen during the start delay.
        imageView.setAlpha(0f);
        blinkAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
        blinkAnimator.setDuration(150);

        blinkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // With REVERSE, an even repeat count ends at alpha 1 and an odd one at 0. Example:
                // 2 repeats go 0 to 1, 1 to 0, 0 to 1 and end visible. This reset hides the image
                // either way, except when the end was a pause cancel.
                if (GameState.getInstance().running) {
                    imageView.setAlpha(0f);
                }
            }
        });

        blinkAnimator.setRepeatCount(GameDatabase.getInstance().randomInt(1, 5));
        blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        blinkAnimator.setStartDelay(500);
        blinkAnimator.start();
    }

    /**
     * Fades the whole layout to black over 4000 ms, then starts targetActivity and finishes. The
     * music fade, when requested, uses the same 4000 ms so sound and picture end together.
     */
    public final void fadeOutAndStart(final Class targetActivity, boolean fadeMusic) {
        // The black window background is what shows through as the layout's alpha drops.
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        finishFadeAnimator = ObjectAnimator.ofFloat(mainLayout, "alpha", 1f, 0f);
        finishFadeAnimator.setDuration(4000);
        finishFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A pause cancels this animator and fires this listener with running false, so the
                // next screen starts only when the fade really completes.
                if (GameState.getInstance().running) {
                    Intent intent = new Intent(ScreenCinematicActivity.this, targetActivity);
                    startActivity(intent);
                    leaving = true;
                    leaveRequested = true;
                    ScreenCinematicActivity.this.finish();
                }
            }
        });

        finishFadeAnimator.start();
        if (fadeMusic) MusicPlayer.getInstance().fadeOut(4000);
    }
}

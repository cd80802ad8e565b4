/*
 * Runs the final-weapon cinematic in two phases. First, onCreate fades in the enemy weapon and
 * schedules a sound; then the shoot button launches the player's weapon toward the middle of the
 * screen with its own move and scale animators. Pausing follows a save-and-cancel scheme: each
 * animator field that is non-null has its play time stored in a matching elapsed-time field and is
 * then canceled. resume restarts those with a non-zero time and seeks them back. Music, sound 14
 * and GameState.running are stopped and restarted alongside the animators. The move animator
 * carries FinalWeaponEndingListener, which receives its end, including the end that cancel()
 * delivers.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.Joystick;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;
import audio.MusicPlayer;
import audio.SoundEffects;
import app.cinematic.FinalWeaponEndingListener;
import dialogs.PauseDialogFragment;
import display.GameDatabase;
import game.GameState;

public class FinalWeaponActivity extends AppCompatActivity implements PauseDialogFragment.PauseDialogListener {
    public ConstraintLayout mainLayout;
    public ImageView shootImageView;
    public ImageView cockpitImageView;
    public ImageView nuclearWeaponImageView;
    public ImageView explosionImageView;
    public ImageView finalEnemyWeaponImageView;
    public TextView messageTextView;
    public ImageView pauseImageView;
    public Joystick joystick;

    public ObjectAnimator finalWeaponFadeAnimator;
    public ObjectAnimator nuclearMoveAnimator;
    public ObjectAnimator nuclearScaleXAnimator;
    public ObjectAnimator nuclearScaleYAnimator;
    public ObjectAnimator flashXAnimator;
    public ObjectAnimator flashYAnimator;
    public ObjectAnimator explosionFadeAnimator;
    public ObjectAnimator finalWeaponHideAnimator;
    public ValueAnimator sequenceValueAnimator;
    public AnimatorSet animatorSet;

    /**
     * Short side of the screen in pixels, used as the height when centering the weapon.
     */
    public int screenHeight;
    /**
     * Saved play times in milliseconds, where zero means there is nothing to resume. Each X/Y pair
     * shares one time, because both halves have the same duration and are paused and restarted
     * together.
     */
    public long sequenceElapsedTime;
    public long nuclearMoveElapsedTime;
    public long nuclearScaleElapsedTime;
    public long finalWeaponFadeElapsedTime;
    public long flashElapsedTime;
    public long explosionFadeElapsedTime;
    public long finalWeaponHideElapsedTime;

    public boolean dialogShown;

    public void pauseCinematic() {
        // Cleared before the cancels below, which also deliver onAnimationEnd to the listener on
        // the move animator.
        GameState.getInstance().running = false;

        //Pausing music
        if (MusicPlayer.getInstance().enabled) {
            MusicPlayer.getInstance().pause();
        }

        //Stopping animations
        if (finalWeaponFadeAnimator != null) {
            finalWeaponFadeElapsedTime = finalWeaponFadeAnimator.getCurrentPlayTime();
            finalWeaponFadeAnimator.cancel();
        }
        if (nuclearMoveAnimator != null) {
            nuclearMoveElapsedTime = nuclearMoveAnimator.getCurrentPlayTime();
            nuclearMoveAnimator.cancel();
        }
        // Only the X animator's time is read. The Y animator runs in step with it, so the same
        // time restores both.
        if (nuclearScaleXAnimator != null) {
            nuclearScaleElapsedTime = nuclearScaleXAnimator.getCurrentPlayTime();
            nuclearScaleXAnimator.cancel();
            nuclearScaleYAnimator.cancel();
        }
        if (flashXAnimator != null) {
            flashElapsedTime = flashXAnimator.getCurrentPlayTime();
            flashXAnimator.cancel();
            flashYAnimator.cancel();

            //Stopping sounds
            if (SoundEffects.getInstance().enabled) {
                SoundEffects.getInstance().pause(14);
            }
        }
        if (explosionFadeAnimator != null) {
            explosionFadeElapsedTime = explosionFadeAnimator.getCurrentPlayTime();
            explosionFadeAnimator.cancel();
        }
        if (sequenceValueAnimator != null) {
            sequenceElapsedTime = sequenceValueAnimator.getCurrentPlayTime();
            sequenceValueAnimator.cancel();
        }
        if (finalWeaponHideAnimator != null) {
            finalWeaponHideElapsedTime = finalWeaponHideAnimator.getCurrentPlayTime();
            finalWeaponHideAnimator.cancel();
        }
        // The set keeps no saved time, so resume starts it again from its beginning.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        // Opens the pause dialog unless it is already flagged as shown; resume clears the flag.
        if (!dialogShown) {
            new PauseDialogFragment().show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void resume() {
        GameState.getInstance().running = true;

        //Resuming music
        if (MusicPlayer.getInstance().enabled) {
            MusicPlayer.getInstance().resume();
        }

        //Resuming animations
        if (finalWeaponFadeElapsedTime != 0) {
            // start() restarts the animator from zero, and setCurrentPlayTime then seeks it to the
            // saved point.
            finalWeaponFadeAnimator.start();
            finalWeaponFadeAnimator.setCurrentPlayTime(finalWeaponFadeElapsedTime);
            finalWeaponFadeElapsedTime = 0;
        }
        if (nuclearMoveElapsedTime != 0) {
            nuclearMoveAnimator.start();
            nuclearMoveAnimator.setCurrentPlayTime(nuclearMoveElapsedTime);
            nuclearMoveElapsedTime = 0;
        }
        if (nuclearScaleElapsedTime != 0) {
            // Both scale animators are started before either is seeked, and both get the same
            // time, so the weapon's width and height stay in proportion.
            nuclearScaleXAnimator.start();
            nuclearScaleYAnimator.start();
            nuclearScaleXAnimator.setCurrentPlayTime(nuclearScaleElapsedTime);
            nuclearScaleYAnimator.setCurrentPlayTime(nuclearScaleElapsedTime);
            nuclearScaleElapsedTime = 0;
        }
        if (flashElapsedTime != 0) {
            flashXAnimator.start();
            flashYAnimator.start();
            flashXAnimator.setCurrentPlayTime(flashElapsedTime);
            flashYAnimator.setCurrentPlayTime(flashElapsedTime);
            flashElapsedTime = 0;

            //Playing sounds
            if (SoundEffects.getInstance().enabled) {
                SoundEffects.getInstance().resume(14);
            }
        }
        if (explosionFadeElapsedTime != 0) {
            explosionFadeAnimator.start();
            explosionFadeAnimator.setCurrentPlayTime(explosionFadeElapsedTime);
            explosionFadeElapsedTime = 0;
        }
        if (sequenceElapsedTime != 0) {
            sequenceValueAnimator.start();
            sequenceValueAnimator.setCurrentPlayTime(sequenceElapsedTime);
            sequenceElapsedTime = 0;
        }
        if (finalWeaponHideElapsedTime != 0) {
            finalWeaponHideAnimator.start();
            finalWeaponHideAnimator.setCurrentPlayTime(finalWeaponHideElapsedTime);
            finalWeaponHideElapsedTime = 0;
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
        dialogShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_weapon);

        GameDatabase.getInstance().getLongSide(this);
        screenHeight = GameDatabase.getInstance().getShortSide(this);

        //Finding views
        mainLayout = findViewById(R.id.mainLayout);
        shootImageView = findViewById(R.id.shootImageView);
        cockpitImageView = findViewById(R.id.cockpitImageView);
        nuclearWeaponImageView = findViewById(R.id.nuclearWeaponImageView);
        explosionImageView = findViewById(R.id.explosionImageView);
        finalEnemyWeaponImageView = findViewById(R.id.finalEnemyWeapon);
        messageTextView = findViewById(R.id.messageTypeWriter);
        pauseImageView = findViewById(R.id.pauseImageView);
        joystick = findViewById(R.id.joystick);
        Universe universe = findViewById(R.id.universe);

        joystick.disabled = true;
        universe.setMode(0);

        // The cockpit overlay is the current session spaceship's cockpit image, decoded into a
        // bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), GameState.getInstance().session.spaceship.getCockpitResource());
        cockpitImageView.setImageBitmap(bitmap);

        shootImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the weapon's top edge to the y that centres it vertically. With a 1080 px
                // short side and a 200 px tall view, the target is 540 - 100 = 440. The start
                // value is the weapon's y at the moment of the tap.
                nuclearMoveAnimator = ObjectAnimator.ofFloat(nuclearWeaponImageView, "y", nuclearWeaponImageView.getY(), screenHeight * 0.5f - (nuclearWeaponImageView.getHeight() * 0.5f));
                nuclearMoveAnimator.setDuration(4500);
                // The shot slows as it nears the centre and takes 4.5 s in all.
                nuclearMoveAnimator.setInterpolator(new DecelerateInterpolator());
                nuclearMoveAnimator.addListener(new FinalWeaponEndingListener(FinalWeaponActivity.this));

                // Shrinks the weapon from twice its size to one tenth, over the same 4.5 s as the
                // move, so size and position change in step.
                nuclearScaleXAnimator = ObjectAnimator.ofFloat(nuclearWeaponImageView, "scaleX", 2f, 0.1f);
                nuclearScaleXAnimator.setDuration(4500);

                nuclearScaleYAnimator = ObjectAnimator.ofFloat(nuclearWeaponImageView, "scaleY", 2f, 0.1f);
                nuclearScaleYAnimator.setDuration(4500);

                // These three start together with the same duration, so their saved play times
                // line up on pause.
                nuclearMoveAnimator.start();
                nuclearScaleXAnimator.start();
                nuclearScaleYAnimator.start();

                if (SoundEffects.getInstance().enabled) {
                    // Sound 3 plays once per shot and is not paused or resumed by this class.
                    SoundEffects.getInstance().play(FinalWeaponActivity.this, 3);
                }

                // Disabling the button stops further taps, which would otherwise put new animators
                // into these fields while the old ones still run.
                shootImageView.setEnabled(false);
                messageTextView.setVisibility(View.GONE);
            }
        });

        //Button listener
        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameState.getInstance().running) {
                    pauseCinematic();
                }
            }
        });

        //Animations
        finalWeaponFadeAnimator = ObjectAnimator.ofFloat(finalEnemyWeaponImageView, "alpha", 0f, 1f);
        finalWeaponFadeAnimator.setDuration(6500);
        finalWeaponFadeAnimator.start();

        //Delayed sound effect
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SoundEffects.getInstance().enabled && !isFinishing()) {
                    // Plays 1.3 s after creation, unless the screen has been left by then.
                    SoundEffects.getInstance().play(FinalWeaponActivity.this, 16);
                }
            }
        }, 1300);

        // Marks the cinematic as playing, which lets the pause button, onPause and onBackPressed
        // pause it.
        GameState.getInstance().running = true;
    }

    @Override
    public void onPause() {
        // Leaving the foreground pauses the cinematic, including its music, and shows the pause
        // dialog.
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

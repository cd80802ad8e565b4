/*
 * Launch screen that sets up shared services, then plays a logo animation and opens the main menu.
 * onCreate prepares the ad manager, stored preferences, the database holder, a sound pool with
 * nineteen loaded clips and a fresh media player. It applies the saved sound and music switches to
 * these before building the logo view. An AnimatorSet runs a fade-in, a hold and a fade-out in
 * sequence, and its end listener starts MainMenuActivity and finishes this screen. Back removes
 * that listener and cancels the set, and onPause and onResume pause and resume the set.
 */
package com.miladex.galaxyfederationforces.activities.cinematics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.MainMenuActivity;

import crypto.DatabaseHolder;

import display.GameDatabase;

import game.AdManager;

import display.PrefsHolder;

import audio.MusicPlayer;
import audio.SoundEffects;

public class SplashActivity extends Activity {
    /**
     * Kept in a field so back, onPause and onResume can reach the running sequence.
     */
    public AnimatorSet animatorSet;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The volume keys change the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Creates the shared ad manager only once, but initializes it with this activity on every
        // create.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager();
        }
        AdManager.instance.initialize(this);

        PrefsHolder prefsHolder = PrefsHolder.getInstance();
        // Both preferences and their editor go into the shared holder, so later reads such as the
        // sound and music switches below go through it.
        prefsHolder.prefs = getSharedPreferences("shared_preferences", MODE_PRIVATE);
        prefsHolder.editor = prefsHolder.prefs.edit();
        DatabaseHolder.init(this);

        SoundEffects soundEffects = SoundEffects.getInstance();
        // A splash created again lets go of the pool and the player it made before.
        if (soundEffects.soundPool != null) soundEffects.soundPool.release();
        // Allows at most 50 streams at once on the music stream.
        soundEffects.soundPool = new SoundPool(50, AudioManager.STREAM_MUSIC, 0);
        // Both arrays hold 19 slots to match the 19 loads below. Each clip's id lands at a fixed
        // index.
        soundEffects.soundIds = new int[19];
        soundEffects.streamIds = new int[19];
        soundEffects.soundIds[0] = soundEffects.soundPool.load(this, R.raw.asteroid, 0);
        soundEffects.soundIds[1] = soundEffects.soundPool.load(this, R.raw.gameover, 0);
        soundEffects.soundIds[2] = soundEffects.soundPool.load(this, R.raw.laser, 0);
        soundEffects.soundIds[3] = soundEffects.soundPool.load(this, R.raw.torpedo, 0);
        soundEffects.soundIds[4] = soundEffects.soundPool.load(this, R.raw.proton_laser, 0);
        soundEffects.soundIds[5] = soundEffects.soundPool.load(this, R.raw.pulse, 0);
        soundEffects.soundIds[6] = soundEffects.soundPool.load(this, R.raw.hit, 0);
        soundEffects.soundIds[7] = soundEffects.soundPool.load(this, R.raw.ring, 0);
        soundEffects.soundIds[8] = soundEffects.soundPool.load(this, R.raw.enemydeath, 0);
        soundEffects.soundIds[9] = soundEffects.soundPool.load(this, R.raw.increase_life, 0);
        soundEffects.soundIds[10] = soundEffects.soundPool.load(this, R.raw.button, 0);
        soundEffects.soundIds[11] = soundEffects.soundPool.load(this, R.raw.buy, 0);
        soundEffects.soundIds[12] = soundEffects.soundPool.load(this, R.raw.error, 0);
        soundEffects.soundIds[13] = soundEffects.soundPool.load(this, R.raw.enemy_ring, 0);
        soundEffects.soundIds[14] = soundEffects.soundPool.load(this, R.raw.big_explosion, 0);
        soundEffects.soundIds[15] = soundEffects.soundPool.load(this, R.raw.alarm, 0);
        soundEffects.soundIds[16] = soundEffects.soundPool.load(this, R.raw.disable_invisibility, 0);
        soundEffects.soundIds[17] = soundEffects.soundPool.load(this, R.raw.lightspeed, 0);
        soundEffects.soundIds[18] = soundEffects.soundPool.load(this, R.raw.enemy_final_laser, 0);
        // Defaults to on when the "soundeffects" key has never been saved.
        soundEffects.enabled = PrefsHolder.getInstance().prefs.getBoolean("soundeffects", true);
        soundEffects.applySettings();

        MusicPlayer musicPlayer = MusicPlayer.getInstance();
        // An older player is released before it is replaced, the same way the pool is.
        if (musicPlayer.mediaPlayer != null) musicPlayer.mediaPlayer.release();
        musicPlayer.mediaPlayer = new MediaPlayer();
        // Defaults to on when the "music" key has never been saved.
        musicPlayer.enabled = PrefsHolder.getInstance().prefs.getBoolean("music", true);
        musicPlayer.applySettings();

        int size = GameDatabase.getInstance().getLongSide(this);
        ImageView imageView = new ImageView(getApplicationContext());
        // The logo is 0.7 times the long side wide; with 1920 that is 1344 px, and its height
        // wraps.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams((int)(size * 0.7), RelativeLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.drawable.logo);
        LinearLayout layout = new LinearLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(imageView);
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        setContentView(layout);
        animatorSet = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
        fadeIn.setDuration(1750);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        // Alpha stays at 1 for 2000 ms, which holds the logo fully visible between the two fades.
        ObjectAnimator stay = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 1f);
        stay.setDuration(2000);
        // Goes past 0 to -2 with an accelerating curve (fraction squared), so the value 1 - 3f
        // hits 0 at f = 1/3, about 1588 ms into the 2750 ms fade.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1f, -2f);
        fadeOut.setDuration(2750);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {

            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs once the whole 6500 ms sequence is done. Finishing here takes the splash
                // off the back stack.
                Intent i = new Intent(SplashActivity.this, MainMenuActivity.class);
                startActivity(i);
                finish();
            }
            @Override
            public void onAnimationRepeat(Animator animator) {

            }
            @Override
            public void onAnimationStart(Animator animator) {

            }
        });
        // Played one after another: 1750 + 2000 + 2750 = 6500 ms.
        animatorSet.playSequentially(fadeIn, stay, fadeOut);
        animatorSet.start();
    }
    @Override
    public void onBackPressed() {
        // Back finishes the screen as usual, and the set is then stopped without opening the menu.
        super.onBackPressed();
        // cancel() also reports an end, which would open the main menu after all.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Holds the sequence while the screen is hidden, so the menu does not open in the
        // background.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a set that onPause paused is resumed, and the system bars are then hidden on every
        // return.
        if (animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }
}

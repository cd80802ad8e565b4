package audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import display.PrefsHolder;

/**
 * The game's music: one looping MediaPlayer shared by every screen (SplashActivity creates it,
 * MainMenuActivity releases it), the user's on/off setting and the saved volume.
 */
public class MusicPlayer {
    private static MusicPlayer instance;

    public MediaPlayer mediaPlayer;
    /** The "music" setting. */
    public boolean enabled;
    /** True once the current track has been prepared and can be started, paused or rewound. */
    public boolean prepared;
    /** The saved "volume" (0-100) as a player volume (0-1). */
    public float volume = 1f;
    public ValueAnimator fadeAnimator;

    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    /**
     * Starts the given raw track from the beginning, looping, with the volume rising from 0 over
     * fadeInMs (0 starts at full volume). The id -1 starts no new track: the current one goes on.
     * Nothing is heard while the setting is off.
     */
    public void play(Context context, int rawResId, int fadeInMs) {
        if (rawResId == -1) {
            if (enabled) resume();
            return;
        }
        cancelFade();
        prepared = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + rawResId));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                prepared = true;
                // The setting may have been turned off while the track was being prepared.
                if (!enabled) return;
                if (fadeInMs > 0) {
                    player.setVolume(0f, 0f);
                    player.start();
                    fadeTo(volume, fadeInMs, false);
                } else {
                    player.setVolume(volume, volume);
                    player.start();
                }
            }
        });
        mediaPlayer.prepareAsync();
    }

    public void pause() {
        cancelFade();
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Continues the paused track at the saved volume. */
    public void resume() {
        cancelFade();
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.start();
        }
    }

    /** Lowers the volume to silence over ms, then pauses the track. */
    public void fadeOut(int ms) {
        if (mediaPlayer == null || !prepared || !mediaPlayer.isPlaying()) return;
        fadeTo(0f, ms, true);
    }

    /** Reads the saved "volume" (0-100) and applies it to the player. */
    public void applyVolume() {
        volume = PrefsHolder.getInstance().prefs.getInt("volume", 100) / 100f;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Applies the saved settings (the volume; callers check enabled before playing). */
    public void applySettings() {
        applyVolume();
    }

    private void fadeTo(float target, int ms, final boolean pauseAtEnd) {
        cancelFade();
        final MediaPlayer player = mediaPlayer;
        fadeAnimator = ValueAnimator.ofFloat(target == 0f ? volume : 0f, target);
        fadeAnimator.setDuration(ms);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                player.setVolume(v, v);
            }
        });
        if (pauseAtEnd) {
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (player == mediaPlayer && player.isPlaying()) {
                        player.pause();
                    }
                }
            });
        }
        fadeAnimator.start();
    }

    private void cancelFade() {
        if (fadeAnimator != null) {
            ValueAnimator animator = fadeAnimator;
            fadeAnimator = null;
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}

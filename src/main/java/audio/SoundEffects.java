package audio;

import android.content.Context;
import android.media.SoundPool;

import display.PrefsHolder;

/**
 * The game's sound effects: one SoundPool with 19 sounds loaded by SplashActivity (slot = index),
 * the user's on/off setting and the saved volume. The last stream of each sound is kept in
 * streamIds, so it can be paused and resumed.
 */
public class SoundEffects {
    private static SoundEffects instance;

    public SoundPool soundPool;
    public int[] soundIds;
    public int[] streamIds;
    /** The "soundeffects" setting. */
    public boolean enabled;
    /** The saved "volume" (0-100) as a stream volume (0-1). */
    public float volume = 1f;

    public static SoundEffects getInstance() {
        if (instance == null) {
            instance = new SoundEffects();
        }
        return instance;
    }

    /** Plays sound index once. */
    public void play(Context context, int index) {
        streamIds[index] = soundPool.play(soundIds[index], volume, volume, 1, 0, 1f);
    }

    /** Plays sound index in a loop until it is paused. */
    public void playLoop(Context context, int index) {
        streamIds[index] = soundPool.play(soundIds[index], volume, volume, 1, -1, 1f);
    }

    /** Holds the last stream of sound index. */
    public void pause(int index) {
        soundPool.pause(streamIds[index]);
    }

    /** Continues the last stream of sound index. */
    public void resume(int index) {
        soundPool.resume(streamIds[index]);
    }

    /** Reads the saved "volume" (0-100) and applies it to the sounds. */
    public void applyVolume() {
        volume = PrefsHolder.getInstance().prefs.getInt("volume", 100) / 100f;
        for (int streamId : streamIds) {
            soundPool.setVolume(streamId, volume, volume);
        }
    }

    /** Applies the saved settings (the volume; callers check enabled before each sound). */
    public void applySettings() {
        applyVolume();
    }
}

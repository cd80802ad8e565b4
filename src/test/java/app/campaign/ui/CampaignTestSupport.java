package app.campaign.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;

import com.miladex.galaxyfederationforces.R;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import audio.MusicPlayer;
import audio.SoundEffects;
import display.PrefsHolder;
import ship.Spaceship1;
import galaxy.Empire;
import game.GameState;

/** What SplashActivity sets up before any screen runs (used by every screen test), and steps the campaign tests share. */
public final class CampaignTestSupport {
    private CampaignTestSupport() {
    }

    /** Preferences, sounds (buy and error loaded) and music as SplashActivity leaves them; a fresh
     * GameState. */
    public static void setUpLikeSplash() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        PrefsHolder.getInstance().prefs = context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        PrefsHolder.getInstance().editor = PrefsHolder.getInstance().prefs.edit();
        SoundEffects soundEffects = SoundEffects.getInstance();
        soundEffects.soundPool = new SoundPool(50, AudioManager.STREAM_MUSIC, 0);
        soundEffects.soundIds = new int[19];
        soundEffects.streamIds = new int[19];
        soundEffects.soundIds[11] = soundEffects.soundPool.load(context, R.raw.buy, 0);
        soundEffects.soundIds[12] = soundEffects.soundPool.load(context, R.raw.error, 0);
        soundEffects.enabled = true;
        MusicPlayer musicPlayer = MusicPlayer.getInstance();
        musicPlayer.mediaPlayer = new MediaPlayer();
        musicPlayer.prepared = false;
        musicPlayer.enabled = true;
        GameState.instance = null;
    }

    /** A new campaign in the slot, flying the first ship model, made the session. */
    public static Empire newSession(int slot, int mode) {
        Empire session = new Empire(slot, mode);
        session.spaceship = new Spaceship1(session.upgrades);
        GameState.getInstance().session = session;
        return session;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The class name of the activity the given one started last, or null. */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The alert dialog on screen, or null. */
    public static AlertDialog shownDialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Answers the dialog on screen with its positive (true) or negative button. */
    public static void answer(boolean yes) {
        shownDialog().getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    public static boolean soundPlayed(int rawResId) {
        return shadowOf(SoundEffects.getInstance().soundPool).wasResourcePlayed(rawResId);
    }
}

package display;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Timestamp;
import java.util.Random;

import crypto.DatabaseHolder;
import galaxy.Empire;
import game.GameState;

/**
 * Shared helper for the screens: display size, random numbers, system bars (and, further below,
 * the campaign store and analytics).
 */
public class GameDatabase {
    private static GameDatabase instance;

    public final Random random = new Random();

    public static GameDatabase getInstance() {
        if (instance == null) {
            instance = new GameDatabase();
        }
        return instance;
    }

    /** The shorter side of the display in px (e.g. 1080 on a 1920x1080 screen). */
    public int getShortSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** The longer side of the display in px (e.g. 1920 on a 1920x1080 screen). */
    public int getLongSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** Hides the status and navigation bars (immersive full screen). */
    public void hideSystemUi(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** A random int from min to max, both included. */
    public int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** A random float from min to max. */
    public float randomFloat(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** Logs a Firebase "select_content" event with the content type and the item id. */
    public void logSelectContent(FirebaseAnalytics analytics, String contentType, String itemId) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Saves GameState's session in the "campaigns" table, in the row of the session's slot. The
     * label becomes the time of this save.
     */
    public void saveCampaign(Context context) {
        Empire campaign = GameState.getInstance().session;
        campaign.label = new Timestamp(System.currentTimeMillis()).toString();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(campaign);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ContentValues values = new ContentValues();
        values.put("_id", campaign.slot);
        values.put("data", bytes.toByteArray());
        DatabaseHolder.init(context);
        DatabaseHolder.dbHelper.getWritableDatabase()
                .insertWithOnConflict("campaigns", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The campaign saved in slot id, or null when the slot is empty.
     */
    public Empire loadCampaign(Context context, long id) {
        DatabaseHolder.init(context);
        try (Cursor cursor = DatabaseHolder.dbHelper.getReadableDatabase().query("campaigns",
                new String[]{"data"}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0)))) {
                return (Empire) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

package display;

import android.content.SharedPreferences;

/**
 * Holds the app's SharedPreferences ("shared_preferences") and one editor for them. SplashActivity
 * sets both up.
 */
public class PrefsHolder {
    private static PrefsHolder instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static PrefsHolder getInstance() {
        if (instance == null) {
            instance = new PrefsHolder();
        }
        return instance;
    }
}

package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx.appcompat.app.AppCompatActivity, on the framework's android.app.Activity.
 */
public class AppCompatActivity extends Activity {
    private FragmentManager supportFragmentManager;

    /** Runs the framework's default back handling (finish). */
    public final OnBackPressedDispatcher backPressedDispatcher =
            new OnBackPressedDispatcher(() -> AppCompatActivity.super.onBackPressed());

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            // Wraps the framework manager, unlike the library's separate support fragment system.
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}

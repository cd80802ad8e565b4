package base;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the app-compat activity (androidx.appcompat.app.AppCompatActivity, also named e.h_2
 * in the minified code), on the framework's android.app.Activity.
 */
public class BaseActivity extends Activity {
    private FragmentManager supportFragmentManager;

    /** Runs the framework's default back handling (finish). */
    public final OnBackPressedDispatcher backPressedDispatcher =
            new OnBackPressedDispatcher(() -> BaseActivity.super.onBackPressed());

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    /** Minified name of getSupportFragmentManager(). */
    public FragmentManager u() {
        return getSupportFragmentManager();
    }
}

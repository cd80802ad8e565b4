package androidx.activity;

/**
 * Stand-in for androidx.activity.OnBackPressedDispatcher. No callbacks are ever registered in this
 * app, so a back press always runs the activity's default back handling.
 */
public class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}

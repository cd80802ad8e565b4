package crypto;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads flags registry: a(context) loads the flags (nothing to load here);
 * j2 is a flag, off.
 */
public final class fl1 {
    public static final xk1<Boolean> j2 = new xk1<>(false);

    public static void a(Context context) {
    }
}

package crypto;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads one-time initialiser: g(context, appId) records the app id.
 */
public final class k8 {
    public static k8 l;
    public String appId;

    public final void g(Context context, String appId) {
        this.appId = appId;
    }
}

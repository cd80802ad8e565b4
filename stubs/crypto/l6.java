package crypto;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads initialisation listener of the settings manager.
 */
public final class l6 {
    public l6(MobileAdsSettingManager settingManager, Context context, int kind, Object listener) {
    }
}

package crypto;

/**
 * Stand-in for the Mobile Ads fallback initialisation status, used when initialisation is
 * unavailable.
 */
public final class UnavailableInitializationStatus {
    public UnavailableInitializationStatus(MobileAdsSettingManager settingManager) {
    }
}

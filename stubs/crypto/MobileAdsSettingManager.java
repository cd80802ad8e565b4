package crypto;

/**
 * Stand-in for the Mobile Ads settings manager (one per process, getInstance()): a is the
 * settings service once set up, c the request configuration, initializationStatus the stand-in
 * status set when initialisation is unavailable.
 */
public final class MobileAdsSettingManager {
    public static final Object lock = new Object();
    private static MobileAdsSettingManager instance;

    public dj1 a;
    public final Object c = new Object();
    public UnavailableInitializationStatus initializationStatus;

    public static MobileAdsSettingManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new MobileAdsSettingManager();
            }
            return instance;
        }
    }
}

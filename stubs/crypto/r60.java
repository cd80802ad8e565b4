package crypto;

/**
 * Stand-in for the Mobile Ads fallback initialisation status, used when initialisation is
 * unavailable.
 */
public final class r60 {
    public r60(ck1 settingManager) {
    }
}

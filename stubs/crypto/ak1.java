package crypto;

/**
 * Stand-in for the Mobile Ads interstitial's internal client: e is its ad service, null while there
 * is no ad.
 */
public final class ak1 {
    public oi1 e;
}

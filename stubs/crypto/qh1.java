package crypto;

/**
 * Stand-in for the Mobile Ads client factory.
 */
public final class qh1 {
}

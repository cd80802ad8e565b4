package crypto;

/**
 * Stand-in for the Mobile Ads adapter-creator callback handed to the settings service.
 */
public final class n8 {
}

package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads AdRequest, built by its Builder.
 */
public final class AdRequest {
    public static final class Builder {
        public final AdRequest build() {
            return new AdRequest();
        }
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads AdListener: onAdClosed() is called when a shown ad is closed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}

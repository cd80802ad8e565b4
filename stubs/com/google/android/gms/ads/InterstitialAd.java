package com.google.android.gms.ads;

import android.content.Context;

import crypto.ak1;

/**
 * Stand-in for the Mobile Ads InterstitialAd: setAdUnitId(id) sets the ad unit,
 * setAdListener(listener) the listener, loadAd(request) loads and show() shows. There is never an
 * ad to show, so its client has no ad service (client.e is null) and the ad never counts as loaded.
 */
public final class InterstitialAd {
    public final ak1 client = new ak1();
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public final void loadAd(AdRequest request) {
    }

    public final void show() {
    }
}

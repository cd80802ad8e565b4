package n1;

import android.content.Context;

import crypto.ak1;

/**
 * Stand-in for the Mobile Ads InterstitialAd: c(id) sets the ad unit, b(listener) the listener,
 * a(request) loads and e() shows. There is never an ad to show, so its client a has no ad service
 * (a.e is null) and the ad never counts as loaded.
 */
public final class h_2 {
    public final ak1 a = new ak1();
    public String adUnitId;
    public b_2 listener;

    public h_2(Context context) {
    }

    public final void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void b(b_2 listener) {
        this.listener = listener;
    }

    public final void a(d_2 request) {
    }

    public final void e() {
    }
}

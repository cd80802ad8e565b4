/*
 * Sets up the mobile ads settings object once under its lock, then creates or reuses an
 * interstitial ad and asks it to load. initialize runs the setup only while settingManager.a is
 * still null, so later calls skip straight to loadInterstitial. loadInterstitial builds the
 * InterstitialAd on its first call only and reuses that object afterwards. Its listener requests a
 * fresh ad each time one is closed.
 */
package game;

import android.content.Context;
import android.os.RemoteException;

import crypto.ai1;
import crypto.MobileAdsSettingManager;
import crypto.dj1;
import crypto.fl1;
import crypto.k8;
import crypto.l6;
import crypto.n8;
import crypto.qh1;
import crypto.UnavailableInitializationStatus;
import crypto.vh1;
import crypto.xk1;
import crypto.yw;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.miladex.galaxyfederationforces.R;

import java.util.Objects;

public class AdManager {
    public static AdManager instance;
    public InterstitialAd interstitialAd;
    public long lastRequestTime;

    public void initialize(Context context) {
        String appId = context.getString(R.string.app_id);
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();

        Objects.requireNonNull(settingManager);
        // The lock plus the null check on settingManager.a keeps concurrent or repeated calls from
        // running the setup twice. If a RemoteException is thrown after settingManager.a is
        // assigned, the field stays set, so later calls will not retry.
        synchronized (MobileAdsSettingManager.lock) {
            if (settingManager.a == null) {
                try {
                    if (k8.l == null) {
                        k8.l = new k8();
                    }
                    k8.l.g(context, appId);
                    qh1 factory = ai1.j.b;
                    // The object returned by b(context, false) is cast to dj1 and stored before
                    // any of the following calls use it.
                    settingManager.a = (dj1) new vh1(factory, context).b(context, false);
                    settingManager.a.c3(new n8());
                    settingManager.a.s0();
                    dj1 adsSettings = settingManager.a;
                    l6 initListener = new l6(settingManager, context, 3, null);
                    ObjectWrapper wrapper = new ObjectWrapper(initListener);
                    adsSettings.f2(appId, wrapper);
                    Objects.requireNonNull(settingManager.c);
                    Objects.requireNonNull(settingManager.c);
                    fl1.a(context);
                    xk1<Boolean> flag = fl1.j2;
                    // The version-string check runs only when the flag read through ai1.j.f is
                    // false; when it is true, initializationStatus is left untouched here.
                    if (!ai1.j.f.a(flag).booleanValue()) {
                        boolean isOK;
                        try {
                            // If the version string does not end in "0", an
                            // UnavailableInitializationStatus is installed as
                            // settingManager.initializationStatus.
                            isOK = settingManager.a.getVersionString().endsWith("0");
                        } catch (RemoteException e) {
                            yw.l("Unable to get version string.");
                            // A failed read counts as success, so no
                            // UnavailableInitializationStatus is installed.
                            isOK = true;
                        }
                        if (!isOK) {
                            yw.l("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.initializationStatus = new UnavailableInitializationStatus(settingManager);
                        }
                    }
                } catch (RemoteException e) {
                    // The failure is logged and swallowed, so loadInterstitial still runs after a
                    // failed setup.
                    yw.h("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Load the interstitial ad.
        loadInterstitial(context);
    }

    /**
     * The ad unit id and listener are set only when the ad object is created; later calls reuse
     * the same object with its original context.
     */
    public void loadInterstitial(Context context) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.ad_id_interstitial));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // When the listener's onAdClosed() fires, another ad is requested, so reloading
                    // does not depend on calling this method again.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        // Runs on every call, including the first, so each call issues a new load request even if
        // an ad is already loaded.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

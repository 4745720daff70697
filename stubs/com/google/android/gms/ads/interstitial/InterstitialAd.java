// Stand-in for the mobile ads SDK's interstitial ad (not served here; no ad network): loading
// always hands back an ad, and showing it does nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    /**
     * Calls back at once; the SDK loads asynchronously.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
    }
}

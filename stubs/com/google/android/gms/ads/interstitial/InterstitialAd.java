// Stand-in for Google Mobile Ads' InterstitialAd (the ads SDK's API is not served); FullScreenAd says how it answers.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, new InterstitialAd());
    }

    public void show(Activity activity) {
        present(null);
    }
}

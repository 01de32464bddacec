// Stand-in for Google Mobile Ads' AdListener (the ads SDK's API is not served): how an AdLoader's load ended.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

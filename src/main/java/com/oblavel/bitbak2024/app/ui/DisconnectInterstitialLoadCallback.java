/*
 * Receives the result of loading the disconnect-screen interstitial. On success it logs, stores
 * the ad on the DisConnectingActivity and attaches a DisconnectInterstitialCallback. On failure it
 * logs the error text and stores null. Both paths end in DisConnectingActivity.continueDisconnect,
 * so the disconnect goes on after either outcome.
 */
package com.oblavel.bitbak2024.app.ui;

import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.ads.AdEvents;

public final class DisconnectInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final DisConnectingActivity activity;

    DisconnectInterstitialLoadCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(loadAdError.getDomain());
        sb.append(", code: ");
        sb.append(loadAdError.getCode());
        sb.append(", message: ");
        sb.append(loadAdError.getMessage());
        String sb2 = sb.toString();
        String concat = "WithoutVPN - Error:".concat(sb2);
        Bundle b = AdEvents.params("label", "InterstitialDisconnect", "detail", concat);
        int i = App.requestCode;
        AdEvents.log("IntDisAdFailedToLoad8.2", b);
        // Storing null means the activity holds no interstitial when continueDisconnect runs.
        DisConnectingActivity.setInterstitialAd(this.activity, null);
        DisConnectingActivity.continueDisconnect(this.activity);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "InterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("IntDisAdLoaded8.2", bundle);
        DisConnectingActivity.setInterstitialAd(this.activity, interstitialAd);
        // The stored ad is read back from the activity and checked for null before the show
        // callback is set on it.
        InterstitialAd interstitialAd2 = DisConnectingActivity.getInterstitialAd(this.activity);
        if (interstitialAd2 != null) {
            interstitialAd2.setFullScreenContentCallback(new DisconnectInterstitialCallback(this.activity));
        }
        // This call comes after the callback is attached, so if the ad is shown afterwards, its
        // events already reach DisconnectInterstitialCallback.
        DisConnectingActivity.continueDisconnect(this.activity);
    }
}

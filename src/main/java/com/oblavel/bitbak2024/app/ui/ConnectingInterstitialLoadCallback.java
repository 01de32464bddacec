/*
 * Receives the result of loading a connecting-screen interstitial for a ConnectingActivity, logs
 * the outcome through AdEvents, and stores the ad on that activity, or null when loading fails. On
 * success it also attaches a ConnectingNoVpnAdCallback, so the ad's later show, click and dismiss
 * events are handled. Both paths end by calling showConnectedState, so the screen moves on whether
 * or not an ad is available.
 */
package com.oblavel.bitbak2024.app.ui;

import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.ads.AdEvents;

public final class ConnectingInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final ConnectingActivity activity;

    ConnectingInterstitialLoadCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error detail comes out as, for example, "WithOutVPN - Error:domain: D, code: 3,
        // message: M", built from the three LoadAdError fields.
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(loadAdError.getDomain());
        sb.append(", code: ");
        sb.append(loadAdError.getCode());
        sb.append(", message: ");
        sb.append(loadAdError.getMessage());
        String sb2 = sb.toString();
        String concat = "WithOutVPN - Error:".concat(sb2);
        Bundle b = AdEvents.params("label", "Interstitial", "detail", concat);
        int i = App.requestCode;
        AdEvents.log("IntConAdFailedToLoad8.2", b);
        // Storing null leaves the activity holding no interstitial before markConnecting and
        // showConnectedState run.
        ConnectingActivity.setInterstitialAd(this.activity, null);
        this.activity.markConnecting();
        this.activity.showConnectedState();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "WithOutVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdLoaded8.2", bundle);
        ConnectingActivity.setInterstitialAd(this.activity, interstitialAd);
        InterstitialAd interstitialAd2 = ConnectingActivity.getInterstitialAd(this.activity);
        if (interstitialAd2 != null) {
            interstitialAd2.setFullScreenContentCallback(new ConnectingNoVpnAdCallback(this.activity));
        }
        this.activity.showConnectedState();
    }
}

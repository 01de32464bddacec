/*
 * Receives the result of loading the smart-disconnect interstitial. A failed load clears the
 * activity's pending ad and the shared AdStore, then moves on through ActivityHelper.proceed. A
 * successful load stores the ad on the activity and in AdStore and attaches
 * SecondSplashInterstitialCallback, which then handles the ad's full-screen events. Nothing here
 * shows the ad.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdStore;
import helpers.ActivityHelper;
import runtime.Kotlin_Intrinsics;
import app.ads.AdEvents;

public final class SecondSplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final SecondSplashActivity activity;

    SecondSplashInterstitialLoadCallback(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Kotlin_Intrinsics.checkParameter("adError", loadAdError);
        String detail = "ByVPN - Error: " + ("domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage());
        Kotlin_Intrinsics.checkParameter("detail", detail);
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", detail);
        int requestCode = App.requestCode;
        AdEvents.log("SmartDisconnectAd Failed8.2", bundle);
        SecondSplashActivity.setPendingAd(this.activity, null);
        AdStore.setInterstitial(null);
        // Proceeding on failure keeps the user from waiting on an ad that will not arrive.
        ActivityHelper.proceed(this.activity);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Kotlin_Intrinsics.checkParameter("interstitialAd", interstitialAd);
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("SmartDisconnectAd Loaded8.2", bundle);
        SecondSplashActivity secondSplashActivity = this.activity;
        SecondSplashActivity.setPendingAd(secondSplashActivity, interstitialAd);
        InterstitialAd pendingAd = SecondSplashActivity.getPendingAd(secondSplashActivity);
        // The callback is attached to whatever the activity now holds. If the activity reports no
        // pending ad, no callback is attached, but the loaded ad is still put in AdStore.
        if (pendingAd != null) {
            pendingAd.setFullScreenContentCallback(new SecondSplashInterstitialCallback(this.activity));
        }
        AdStore.setInterstitial(interstitialAd);
    }
}

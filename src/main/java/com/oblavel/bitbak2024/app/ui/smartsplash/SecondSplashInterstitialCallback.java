/*
 * Handles full-screen events of the interstitial that SecondSplashInterstitialLoadCallback
 * attaches it to. Each event is logged through AdEvents under its own event name. A dismissal and
 * a failed show both clear the activity's pending ad, turn the smart flag off in AppPrefs, update
 * the shared AdStore and call ActivityHelper.proceed. A dismissal may also request a connection.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdStore;
import events.ConnectEvent;
import events.RxBus;
import helpers.ActivityHelper;
import app.prefs.AppPrefs;
import runtime.Kotlin_Intrinsics;
import app.ads.AdEvents;

public final class SecondSplashInterstitialCallback extends FullScreenContentCallback {
    final SecondSplashActivity activity;

    SecondSplashInterstitialCallback(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("IntConAdClicked8.2", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("IntConAdDismissedFullScreenContent8.2", bundle);
        SecondSplashActivity.setPendingAd(this.activity, null);
        // Turning the smart flag off here and in the failure path keeps it from staying set once
        // the ad is gone.
        AppPrefs.setSmartActive(false);
        AdStore.setInterstitial(SecondSplashActivity.getPendingAd(this.activity));
        // Navigation is requested before the connect event is published, so the connection request
        // comes after the move on.
        ActivityHelper.proceed(this.activity);
        // With auto-connect enabled, a ConnectEvent on RxBus asks its subscribers to connect; with
        // it off, a dismissal only navigates.
        if (AppPrefs.getAutoConnect()) {
            int version = RxBus.version;
            RxBus.publish(new ConnectEvent());
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Kotlin_Intrinsics.checkParameter("adError", adError);
        // The detail has the form "ByVPN - Error: domain: D, code: N, message: M", in place of the
        // plain "ByVPN" detail that the other events send.
        String detail = "ByVPN - Error: " + ("domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage());
        Kotlin_Intrinsics.checkParameter("detail", detail);
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", detail);
        int requestCode = App.requestCode;
        AdEvents.log("IntConAdFailedToShowFullScreenContent8.2", bundle);
        // Clears the pending ad, the shared store and the smart flag together after a failed show,
        // then moves on as a dismissal does.
        SecondSplashActivity.setPendingAd(this.activity, null);
        AdStore.setInterstitial(null);
        AppPrefs.setSmartActive(false);
        ActivityHelper.proceed(this.activity);
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("IntConAdImpression8.2", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("IntConAdShowedFullScreenContent8.2", bundle);
    }
}

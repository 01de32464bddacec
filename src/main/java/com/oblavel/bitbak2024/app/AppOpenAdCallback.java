/*
 * Turns app-open ad lifecycle events into analytics logs and hands control back to navigation once
 * the ad is gone. Every event is logged through AdEvents with the label "AppOpen" and an empty
 * detail. Dismissal and failure to show share one path: release the manager's ad, call
 * clearShowing, log, then call the completion callback.
 */
package com.oblavel.bitbak2024.app;

import runtime.Kotlin_Intrinsics;

import android.os.Bundle;

import app.ads.AdEvents;

import com.oblavel.bitbak2024.app.ui.splash.MainNavigationCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    final App.AppOpenAdManager adManager;
    final App.OnCompleteCallback splashCallback;
    /**
     * The callback arrives as a MainNavigationCallback but is stored as App.OnCompleteCallback, so
     * only onComplete is used here.
     */
    AppOpenAdCallback(App.AppOpenAdManager adManager, MainNavigationCallback mainNavigationCallback) {
        this.adManager = adManager;
        this.splashCallback = mainNavigationCallback;
    }

    @Override
    public final void onAdClicked() {
        int requestCode = App.requestCode;
        AdEvents.log("AppOpenAdClicked8.2", AdEvents.params("label", "AppOpen", "detail", ""));
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The stored ad is nulled and clearShowing runs before onComplete, so the manager no
        // longer holds this used ad when navigation resumes.
        App.AppOpenAdManager appOpenAdManager = adManager;
        appOpenAdManager.setAd(null);
        appOpenAdManager.clearShowing();
        int requestCode = App.requestCode;
        AdEvents.log("AppOpenAdDismissedFullScreenContent8.2", AdEvents.params("label", "AppOpen", "detail", ""));
        this.splashCallback.onComplete();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Kotlin_Intrinsics.checkNotNullParameter("adError", adError);
        // Failure to show is handled the same way as dismissal, so navigation continues whether or
        // not the ad appeared.
        App.AppOpenAdManager appOpenAdManager = adManager;
        appOpenAdManager.setAd(null);
        appOpenAdManager.clearShowing();
        int requestCode = App.requestCode;
        AdEvents.log("AppOpenAdFailedToShowFullScreenContent8.2", AdEvents.params("label", "AppOpen", "detail", ""));
        this.splashCallback.onComplete();
    }

    @Override
    public final void onAdImpression() {
        int requestCode = App.requestCode;
        AdEvents.log("AppOpenAdImpression8.2", AdEvents.params("label", "AppOpen", "detail", ""));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int requestCode = App.requestCode;
        AdEvents.log("AppOpenAdShowedFullScreenContent8.2", AdEvents.params("label", "AppOpen", "detail", ""));
    }
}

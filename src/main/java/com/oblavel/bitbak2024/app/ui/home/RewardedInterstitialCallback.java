/*
 * Reacts to the lifecycle of MainActivity's rewarded interstitial shown on disconnect. Each event
 * logs an AdEvents entry labelled RewardedInterstitialDisconnect. Dismissal and failure to show
 * clear the activity's stored ad, and showing records the current time under "reward" in the
 * "_timers" preferences before logging. Unlike the plain interstitial callback, none of these
 * events changes the connection UI.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import runtime.Kotlin_Intrinsics;
import app.ads.AdEvents;

/**
 * Rewarded interstitial callback for disconnect
 *
 */
public final class RewardedInterstitialCallback extends FullScreenContentCallback {

    final MainActivity activity;

    RewardedInterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        Bundle analyticsParams = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("RewIntDisAdClicked8.2", analyticsParams);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("RewIntDisAdDismissedFullScreenContent8.2", bundle);
        MainActivity.setRewardedInterstitialDisconnect(activity, null);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Kotlin_Intrinsics.checkNotNullParameter("adError", adError);
        // Domain, code and message are joined into one string; a code of 3, for example, reads
        // "code: 3" in the detail.
        String str = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        Bundle analyticsParams = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "ByVPN - Error : " + str);
        int requestCode = App.requestCode;
        AdEvents.log("RewIntDisAdFailedToShowFullScreenContent8.2", analyticsParams);
        // The stored ad is cleared on failure just as on dismissal.
        MainActivity.setRewardedInterstitialDisconnect(activity, null);
    }

    @Override
    public final void onAdImpression() {
        Bundle analyticsParams = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("RewIntDisAdImpression8.2", analyticsParams);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The activity serves as the Context for the preferences write.
        Context context = this.activity;
        Kotlin_Intrinsics.checkNotNullParameter("context", context);
        try {
            // Seconds since the epoch, so 90,500 ms is stored as 90; ShowRewardAction writes the
            // same key, so whichever runs later replaces this value.
            long currentTime = System.currentTimeMillis() / 1000L;
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_timers", 0);
            Kotlin_Intrinsics.checkNotNullExpressionValue("getSharedPreferences(...)", prefs);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("reward", currentTime);
            editor.apply();
        } catch (Exception e) {
            // A failed write is only printed, so the showed event is still logged below.
            e.printStackTrace();
        }
        Bundle bundle = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("RewIntDisAdShowedFullScreenContent8.2", bundle);
    }
}

/*
 * Reacts to full-screen events of the splash interstitial. Each event is logged to analytics, and
 * a dismissal or a failed show clears the activity's interstitial and moves the user on. Whether
 * ActivityHelper.proceed runs first depends on the smart-disconnect settings in AppPrefs, while
 * proceedAfterAd runs in both cases. When the ad is shown, the time is recorded in a timers
 * preferences file.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import helpers.ActivityHelper;
import app.ads.CrashLogger;
import app.prefs.AppPrefs;
import runtime.Kotlin_Intrinsics;
import app.ads.AdEvents;

public final class SecondSplashAdCallback extends FullScreenContentCallback {
    final SecondSplashActivity activity;

    SecondSplashAdCallback(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("8.2", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int requestCode = App.requestCode;
        FirebaseAnalytics.getInstance(App.AppContextHolder.getAppContext()).logEvent("8.2", bundle);
        // proceed runs when there is no smart-disconnect ad unit, when the feature is off, or when
        // the launch count is still below its interval. For example, count 3 with interval 5 gives
        // 3 < 5, so it runs; count 5 with interval 5, an ad unit set and the feature active skips
        // it.
        if (AppPrefs.getInterstitialSmartDisconnectAdUnit() == null || !AppPrefs.getIntSmartDisconnectActive() || AppPrefs.getAppLaunchCount() < AppPrefs.getIntSmartDisconnectInterval()) {
            ActivityHelper.proceed(this.activity);
        }
        // The reference is dropped before proceedAfterAd runs, so the dismissed ad is not left on
        // the activity.
        SecondSplashActivity.setInterstitialAd(this.activity, null);
        Log.d("SS_AD_UNIT", "onAdDismissedFullScreenContent -> null");
        SecondSplashActivity.proceedAfterAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        SecondSplashActivity secondSplashActivity = this.activity;
        Kotlin_Intrinsics.checkParameter("adError", adError);
        try {
            String detail = "ByVPN - Error: " + ("domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage());
            Kotlin_Intrinsics.checkParameter("detail", detail);
            Bundle bundle = new Bundle();
            bundle.putString("label", "Interstitial");
            bundle.putString("detail", detail);
            int requestCode = App.requestCode;
            FirebaseAnalytics.getInstance(App.AppContextHolder.getAppContext()).logEvent("8.2", bundle);
            // An error with code 1 is only logged: the ad is kept and no navigation happens here.
            if (adError.getCode() != 1) {
                SecondSplashActivity.setInterstitialAd(secondSplashActivity, null);
                Log.d("SS_AD_UNIT", "onAdFailedToShowFullScreenContent -> null");
                if (AppPrefs.getInterstitialSmartDisconnectAdUnit() == null || !AppPrefs.getIntSmartDisconnectActive() || AppPrefs.getAppLaunchCount() < AppPrefs.getIntSmartDisconnectInterval()) {
                    ActivityHelper.proceed(secondSplashActivity);
                }
                SecondSplashActivity.proceedAfterAd(secondSplashActivity);
            }
        } catch (Exception e) {
            // Any exception from logging or navigation is reported with the activity's tag and
            // does not propagate out of the ad SDK callback.
            CrashLogger.logCrash(SecondSplashActivity.getTag(secondSplashActivity), "loadInterstitialConnectByVPN", e, "onAdFailedToShowFullScreenContent handling");
        }
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("Interstitial8.2", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Context context = this.activity;
        Kotlin_Intrinsics.checkParameter("context", context);
        try {
            // Stores whole seconds: 5,999 ms divides to 5, so sub-second precision is dropped.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            // Mode 0 is MODE_PRIVATE, so the file is private to this app.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_timers", 0);
            Kotlin_Intrinsics.checkExpression("getSharedPreferences(...)", sharedPreferences);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("smart", currentTimeMillis);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so this callback does not block on I/O.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

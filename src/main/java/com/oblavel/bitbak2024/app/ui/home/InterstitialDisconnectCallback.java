/*
 * Reacts to the lifecycle of MainActivity's disconnect interstitial ad. Every event logs an
 * AdEvents entry labelled InterstitialDisconnect. Dismissal and failure to show both clear the
 * activity's stored interstitial and move the UI to the disconnected state, and dismissal also
 * records the time in the activity's "_timers" preferences under "disconnect". Clicks, impressions
 * and showing only log.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import runtime.Kotlin_Intrinsics;
import app.ads.AdEvents;

/**
 * Interstitial callback for disconnect
 *
 *
 */
public final class InterstitialDisconnectCallback extends FullScreenContentCallback {

    final MainActivity activity;

    InterstitialDisconnectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        Bundle analyticsParams = AdEvents.params("label", "InterstitialDisconnect", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("IntDisAdClicked8.2", analyticsParams);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle analyticsParams = AdEvents.params("label", "InterstitialDisconnect", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("IntDisAdDismissedFullScreenContent8.2", analyticsParams);
        MainActivity.setInterstitialDisconnect(activity, null);
        MainActivity.changeUiStateToDisconnected(activity, true);
        Log.d(activity.getLogTag(), "changeUiStateToDisConnectedBitBak -> 15");
        try {
            // Time in whole seconds; for example 90,500 ms is stored as 90.
            long currentTimeInSec = System.currentTimeMillis() / 1000L;
            // The file is the package name plus "_timers", opened in mode 0 (private); the
            // rewarded callbacks write their "reward" time to the same file.
            SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_timers", 0);
            Kotlin_Intrinsics.checkNotNullExpressionValue("getSharedPreferences(...)", prefs);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("disconnect", currentTimeInSec);
            // apply writes asynchronously; a failure anywhere in this block is only printed and
            // does not undo the UI change made above.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Kotlin_Intrinsics.checkNotNullParameter("adError", adError);
        // The error's domain, code and message are flattened into one string appended to the
        // analytics detail.
        String errorDetails = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        Bundle analyticsParams = AdEvents.params("label", "InterstitialDisconnect", "detail", "ByVPN - Error:" + errorDetails);
        int requestCode = App.requestCode;
        AdEvents.log("IntDisAdFailedToShowFullScreenContent8.2", analyticsParams);
        MainActivity.setInterstitialDisconnect(this.activity, null);
        // The UI still moves to disconnected without the ad having shown, but unlike dismissal no
        // disconnect time is stored.
        MainActivity.changeUiStateToDisconnected(activity, true);
        Log.d(activity.getLogTag(), "changeUiStateToDisConnectedBitBak -> 16");
    }

    @Override
    public final void onAdImpression() {
        Bundle analyticsParams = AdEvents.params("label", "InterstitialDisconnect", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("IntDisAdImpression8.2", analyticsParams);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle analyticsParams = AdEvents.params("label", "InterstitialDisconnect", "detail", "ByVPN");
        int requestCode = App.requestCode;
        AdEvents.log("IntDisAdShowedFullScreenContent8.2", analyticsParams);
    }

}

/*
 * Handles the full-screen lifecycle of the interstitial that ConnectingInterstitialLoadCallback
 * attaches, and every event detail starts with WithOutVPN. Click and impression events only log,
 * and a shown ad also records the current time in seconds. A dismissal and a failed show both
 * clear the activity's stored ad, send the chulkvpnconnectV2rayBroadCastIntentFilter broadcast and
 * finish the activity. A failed show also calls markConnecting first.
 */
package com.oblavel.bitbak2024.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdEvents;

public final class ConnectingNoVpnAdCallback extends FullScreenContentCallback {
    final ConnectingActivity activity;

    ConnectingNoVpnAdCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle b = AdEvents.params("label", "Interstitial", "detail", "WithOutVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdClicked8.2", b);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle b = AdEvents.params("label", "Interstitial", "detail", "WithOutVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdDismissedFullScreenContent8.2", b);
        // The reference is dropped once the ad is dismissed, because an interstitial can be shown
        // only once and cannot be reused.
        ConnectingActivity.setInterstitialAd(this.activity, null);
        this.activity.sendBroadcast(new Intent("chulkvpnconnectV2rayBroadCastIntentFilter"));
        this.activity.finishActivity();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(adError.getDomain());
        sb.append(", code: ");
        sb.append(adError.getCode());
        sb.append(", message: ");
        sb.append(adError.getMessage());
        String sb2 = sb.toString();
        String concat = "WithOutVPN - Error:".concat(sb2);
        Bundle b = AdEvents.params("label", "Interstitial", "detail", concat);
        int i = App.requestCode;
        AdEvents.log("IntConAdFailedToShowFullScreenContent8.2", b);
        ConnectingActivity.setInterstitialAd(this.activity, null);
        this.activity.markConnecting();
        this.activity.sendBroadcast(new Intent("chulkvpnconnectV2rayBroadCastIntentFilter"));
        this.activity.finishActivity();
    }

    @Override
    public final void onAdImpression() {
        Bundle b = AdEvents.params("label", "Interstitial", "detail", "WithOutVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdImpression8.2", b);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Context context = this.activity;
        try {
            // Whole seconds since the epoch: 1700000000123 ms becomes 1700000000. The value is
            // stored under key connect in the preferences file named after the package plus
            // _timers, in mode 0 (private).
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_timers", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("connect", currentTimeMillis);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle b = AdEvents.params("label", "Interstitial", "detail", "WithOutVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdShowedFullScreenContent8.2", b);
    }
}

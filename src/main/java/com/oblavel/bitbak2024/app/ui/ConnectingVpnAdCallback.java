/*
 * Handles the full-screen lifecycle of a connecting-screen interstitial, with ByVPN in each event
 * detail. On dismissal it clears the stored ad and sends the change-UI-state broadcast, adding the
 * stop-and-disconnect broadcast when isCannotConnect is true. It then finishes the activity or
 * returns it to the connecting state, depending on isAdRequested. A failed show calls
 * markConnecting, broadcasts only when the activity is on top, and then finishes. A shown ad
 * records a seconds timestamp and posts ShowConnectingStateRunnable.
 */
package com.oblavel.bitbak2024.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdEvents;

public final class ConnectingVpnAdCallback extends FullScreenContentCallback {
    final ConnectingActivity activity;

    ConnectingVpnAdCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle b = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdClicked8.2", b);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle b = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdDismissedFullScreenContent8.2", b);
        ConnectingActivity.setInterstitialAd(this.activity, null);
        this.activity.sendBroadcast(new Intent("chulkvpnchangeUiStateToConnectedBroadCastIntentFilter"));
        // The stop broadcast follows the UI-state broadcast, so both are sent when the activity
        // reports that it cannot connect.
        if (this.activity.isCannotConnect()) {
            this.activity.sendBroadcast(new Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"));
        }
        // When isAdRequested is false, the activity stays open and goes back to its connecting
        // state instead of finishing.
        if (this.activity.isAdRequested()) {
            this.activity.finishActivity();
        } else {
            ConnectingActivity.callShowConnectingState(this.activity);
        }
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
        String concat = "ByVPN - Error: ".concat(sb2);
        Bundle b = AdEvents.params("label", "Interstitial", "detail", concat);
        int i = App.requestCode;
        AdEvents.log("IntConAdFailedToShowFullScreenContent8.2", b);
        ConnectingActivity.setInterstitialAd(this.activity, null);
        this.activity.markConnecting();
        // The UI-state broadcast is skipped when the activity is not the top one. finishActivity
        // runs in either case.
        if (ConnectingActivity.callIsTopActivity(this.activity)) {
            this.activity.sendBroadcast(new Intent("chulkvpnchangeUiStateToConnectedBroadCastIntentFilter"));
        }
        this.activity.finishActivity();
    }

    @Override
    public final void onAdImpression() {
        Bundle b = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdImpression8.2", b);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle b = AdEvents.params("label", "Interstitial", "detail", "ByVPN");
        int i = App.requestCode;
        AdEvents.log("IntConAdShowedFullScreenContent8.2", b);
        Context context = this.activity;
        try {
            // Seconds since the epoch are written under key connect in the
            // package-name-plus-_timers preferences, the same write the WithOutVPN callback makes.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_timers", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("connect", currentTimeMillis);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The screen under the ad turns to its connecting state on the main looper 1000
        // ms after the ad is shown.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowConnectingStateRunnable(this.activity), 1000);
    }
}

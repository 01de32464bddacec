/*
 * Handles the full-screen lifecycle of the interstitial that DisconnectInterstitialLoadCallback
 * attaches to a DisConnectingActivity, and logs each event with label InterstitialDisconnect.
 * Clicks, impressions and shows only log. A normal dismissal and a failed show both clear the
 * activity's stored interstitial and finish the activity, so the disconnect screen closes whether
 * or not the ad was seen.
 */
package com.oblavel.bitbak2024.app.ui;

import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdEvents;

public final class DisconnectInterstitialCallback extends FullScreenContentCallback {
    final DisConnectingActivity activity;

    DisconnectInterstitialCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle b = AdEvents.params("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("IntDisAdClicked8.2", b);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle b = AdEvents.params("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("IntDisAdDismissedFullScreenContent8.2", b);
        // The reference is cleared before finish so the activity keeps no used ad, since an
        // interstitial can be shown only once.
        DisConnectingActivity.setInterstitialAd(this.activity, null);
        this.activity.finish();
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
        // The detail becomes, for example, "WithoutVPN - Error: domain: D, code: 3, message: M",
        // built from the AdError's three fields.
        String concat = "WithoutVPN - Error: ".concat(sb2);
        Bundle b = AdEvents.params("label", "InterstitialDisconnect", "detail", concat);
        int i = App.requestCode;
        AdEvents.log("IntDisAdFailedToShowFullScreenContent8.2", b);
        DisConnectingActivity.setInterstitialAd(this.activity, null);
        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle b = AdEvents.params("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("IntDisAdImpression8.2", b);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // A shown ad only logs here. Unlike the connecting-screen callbacks, no timestamp is
        // stored.
        Bundle b = AdEvents.params("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("IntDisAdShowedFullScreenContent8.2", b);
    }
}

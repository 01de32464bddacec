/*
 * Handles the full-screen lifecycle of the disconnect-screen rewarded interstitial. Each event is
 * logged with label RewardedInterstitialDisconnect and an event name starting with RewInt. Clicks,
 * impressions and shows only log. A dismissal and a failed show both clear the activity's
 * rewarded-interstitial slot and finish the activity. Only the rewarded slot is touched, never the
 * plain interstitial slot that DisconnectInterstitialCallback clears.
 */
package com.oblavel.bitbak2024.app.ui;

import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads.AdEvents;

public final class DisconnectRewardedInterstitialCallback extends FullScreenContentCallback {
    final DisConnectingActivity activity;

    DisconnectRewardedInterstitialCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override
    public final void onAdClicked() {
        Bundle b = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("RewIntDisAdClicked8.2", b);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle b = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("RewIntDisAdDismissedFullScreenContent8.2", b);
        // Only the rewarded slot is cleared, and the activity's plain interstitial slot is left as
        // it is.
        DisConnectingActivity.setRewardedInterstitialAd(this.activity, null);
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
        // The detail becomes "WithoutVPN - Error: domain: D, code: N, message: M". A failed show
        // still finishes the activity, so the screen does not stay open after the ad cannot
        // appear.
        String concat = "WithoutVPN - Error: ".concat(sb2);
        Bundle b = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", concat);
        int i = App.requestCode;
        AdEvents.log("RewIntDisAdFailedToShowFullScreenContent8.2", b);
        DisConnectingActivity.setRewardedInterstitialAd(this.activity, null);
        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle b = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("RewIntDisAdImpression8.2", b);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle b = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("RewIntDisAdShowedFullScreenContent8.2", b);
    }
}

/*
 * Receives the result of loading the disconnect-screen rewarded interstitial, in the same pattern
 * as the plain interstitial loader but for the rewarded slot. On success it logs, stores the ad on
 * the DisConnectingActivity and attaches a DisconnectRewardedInterstitialCallback. On failure it
 * logs the built error text and stores null. Either way it then calls continueDisconnect, so the
 * disconnect flow goes on after both outcomes.
 */
package com.oblavel.bitbak2024.app.ui;

import android.os.Bundle;

import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import app.ads.AdEvents;

public final class DisconnectRewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    final DisConnectingActivity activity;

    DisconnectRewardedInterstitialLoadCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        StringBuilder sb = new StringBuilder("domain: ");
        sb.append(loadAdError.getDomain());
        sb.append(", code: ");
        sb.append(loadAdError.getCode());
        sb.append(", message: ");
        sb.append(loadAdError.getMessage());
        String sb2 = sb.toString();
        String concat = "WithoutVPN - Error: ".concat(sb2);
        Bundle b = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", concat);
        int i = App.requestCode;
        AdEvents.log("RewIntDisAdFailedToLoad8.2", b);
        // Null here leaves the rewarded slot empty before continueDisconnect runs.
        DisConnectingActivity.setRewardedInterstitialAd(this.activity, null);
        DisConnectingActivity.continueDisconnect(this.activity);
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        int i = App.requestCode;
        AdEvents.log("RewIntDisAdLoaded8.2", bundle);
        DisConnectingActivity.setRewardedInterstitialAd(this.activity, rewardedInterstitialAd);
        // The stored ad is read back from the activity and null-checked before the show callback
        // is set on it.
        RewardedInterstitialAd rewardedInterstitialAd2 = DisConnectingActivity.getRewardedInterstitialAd(this.activity);
        if (rewardedInterstitialAd2 != null) {
            rewardedInterstitialAd2.setFullScreenContentCallback(new DisconnectRewardedInterstitialCallback(this.activity));
        }
        // This runs after the show callback is attached, so any later show of this ad reports to
        // DisconnectRewardedInterstitialCallback.
        DisConnectingActivity.continueDisconnect(this.activity);
    }
}

// Part of the Google Mobile Ads stand-in (the ads SDK's API is not served), not an SDK class: what the
// interstitial, rewarded interstitial and app-open ads share. Every answer is posted to the main looper.
// A load with an empty ad unit id fails as "no fill" (code 3), any other unit loads. show() reports
// shown and impression, then the reward (rewarded ads), then dismissed; an ad shows once, a second
// show() fails to show.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    static final String DOMAIN = "com.google.android.gms.ads";

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static boolean fills(String adUnitId) {
        return !TextUtils.isEmpty(adUnitId);
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", DOMAIN);
    }

    protected static <AdT extends FullScreenAd> void load(String adUnitId, AdLoadCallback<AdT> callback, AdT ad) {
        post(() -> {
            if (fills(adUnitId)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    // The callback is read when each event is delivered, so one set right after show() gets them.
    protected void present(OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                }
            });
            return;
        }
        shown = true;
        post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                fullScreenContentCallback.onAdImpression();
            }
        });
        if (rewardListener != null) {
            post(() -> rewardListener.onUserEarnedReward(new RewardItem() {
            }));
        }
        post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}

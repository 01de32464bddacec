/*
 * Holds at most one rewarded interstitial ad in a static field shared by every caller, and drives
 * that ad's load and show cycle. loadAd reuses a cached ad or requests a new one; on success it
 * stores the ad and attaches a RewardedAdCallback. showAd displays the cached ad and pays out
 * through UserRewardListener. It also wraps the attached callback to report completion or failure
 * to the caller. An ad must be loaded before showAd, and dismissal or a show failure clears the
 * field so the next loadAd fetches again.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.Kotlin_Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;


import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class RewardedAdManager {

    public static final RewardedAdManager INSTANCE = new RewardedAdManager();

    /**
     * Set by onAdLoaded and cleared by failures and dismissal, both here and in
     * RewardedAdCallback; null means nothing is ready to show.
     */
    private static RewardedInterstitialAd rewardedAd;

    private RewardedAdManager() {
    }

    public static final RewardedInterstitialAd getAd() {
        return rewardedAd;
    }

    public static final void setAd(RewardedInterstitialAd rewardedInterstitialAd) {
        rewardedAd = rewardedInterstitialAd;
    }

    /**
     * Reports through onLoadCallback: true at once when an ad is already cached, false at once for
     * an empty unit id, and false after a failed load. On a successful load it reports true only
     * later, when the ad is shown, because the callback is handed to RewardedAdCallback rather
     * than invoked.
     */
    public static void loadAd(final Context context, String adUnitId, final Function1<? super Boolean, Unit> onLoadCallback) {
        Kotlin_Intrinsics.checkParameter("context", context);
        Kotlin_Intrinsics.checkParameter("onLoadCallback", onLoadCallback);
        if (rewardedAd != null) {
            onLoadCallback.invoke(Boolean.TRUE);
            return;
        }
        AdManagerAdRequest build = new AdManagerAdRequest.Builder().build();
        Kotlin_Intrinsics.checkExpression("build(...)", build);
        // An empty unit id returns before any network request and before the request event is
        // logged.
        if (adUnitId.length() == 0) {
            onLoadCallback.invoke(Boolean.FALSE);
        } else {
            RewardedInterstitialAd.load(context, adUnitId, build, new RewardedInterstitialAdLoadCallback() {
                @Override // com.google.android.gms.ads.AdLoadCallback
                public void onAdLoaded(RewardedInterstitialAd rewardInterstitialAd) {
                    Kotlin_Intrinsics.checkParameter("rewardInterstitialAd", rewardInterstitialAd);
                    Bundle bundle = new Bundle();
                    bundle.putString("label", "RewardedInterstitialDisconnect");
                    bundle.putString("detail", "#from AdManager#");
                    int status = App.status;
                    FirebaseAnalytics.getInstance(App.Companion.getAppContext()).logEvent("RewIntDisAdLoaded8.2", bundle);
                    RewardedAdManager.setAd(rewardInterstitialAd);
                    // The callback attached here is the one showAd later fetches and wraps, so it
                    // has to be in place before showAd runs.
                    RewardedInterstitialAd ad = RewardedAdManager.getAd();
                    if (ad != null) {
                        ad.setFullScreenContentCallback(new RewardedAdCallback(context, onLoadCallback));
                    }
                }

                @Override // com.google.android.gms.ads.AdLoadCallback
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Kotlin_Intrinsics.checkParameter("adError", loadAdError);
                    String error = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
                    String detail = "#from AdManager# - Error: " + error;
                    Kotlin_Intrinsics.checkParameter("detail", detail);
                    Bundle bundle = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", detail);
                    int status = App.status;
                    FirebaseAnalytics.getInstance(App.Companion.getAppContext()).logEvent("RewIntDisAdFailedToLoad8.2", bundle);
                    RewardedAdManager.setAd(null);
                    // The caller only learns that loading failed; the error detail goes to
                    // analytics alone.
                    onLoadCallback.invoke(Boolean.FALSE);
                }
            });
            // This request event is logged as soon as the asynchronous load is started, without
            // waiting for its outcome.
            Bundle bundle = new Bundle();
            bundle.putString("label", "RewardedInterstitialDisconnect");
            bundle.putString("detail", "#from AdManager#");
            int status = App.status;
            AdEvents.log("RewIntDisReqload8.2", bundle);
        }
    }

    /**
     * onReward runs when the SDK reports an earned reward and onComplete runs after dismissal.
     * onError receives a message when no ad is cached or the ad fails to show. Exceptions thrown
     * inside are printed, not rethrown.
     */
    public static void showAd(Activity activity, Function0<Unit> onReward, final Function0<Unit> onComplete, final Function1<? super String, Unit> onError) {
        Kotlin_Intrinsics.checkParameter("activity", activity);
        try {
            RewardedInterstitialAd rewardedInterstitialAd = rewardedAd;
            if (rewardedInterstitialAd != null) {
                // The wrapper below is installed after show() is called; it reads the callback set
                // by loadAd, which is null if the ad was stored through setAd without one.
                rewardedInterstitialAd.show(activity, new UserRewardListener(onReward));
                RewardedInterstitialAd rewardedInterstitialAd2 = rewardedAd;
                if (rewardedInterstitialAd2 != null) {
                    // This wraps the callback set in loadAd, which still gets every event. Events
                    // also clear the cached ad, report dismissal to onComplete and show failures to onError.
                    final FullScreenContentCallback loaded = rewardedInterstitialAd2.getFullScreenContentCallback();
                    rewardedInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override // com.google.android.gms.ads.FullScreenContentCallback
                        public void onAdClicked() {
                            if (loaded != null) loaded.onAdClicked();
                        }

                        @Override // com.google.android.gms.ads.FullScreenContentCallback
                        public void onAdDismissedFullScreenContent() {
                            // The loaded callback runs first and already clears the field; the
                            // second clear covers the case where no loaded callback exists.
                            // onComplete runs last, after the ad is gone.
                            if (loaded != null) loaded.onAdDismissedFullScreenContent();
                            RewardedAdManager.setAd(null);
                            onComplete.invoke();
                        }

                        @Override // com.google.android.gms.ads.FullScreenContentCallback
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Kotlin_Intrinsics.checkParameter("adError", adError);
                            if (loaded != null) loaded.onAdFailedToShowFullScreenContent(adError);
                            // Unlike the dismissal path, the caller is notified here before the
                            // field is cleared.
                            onError.invoke("Ad failed to show: " + adError.getMessage());
                            RewardedAdManager.setAd(null);
                        }

                        @Override // com.google.android.gms.ads.FullScreenContentCallback
                        public void onAdImpression() {
                            if (loaded != null) loaded.onAdImpression();
                        }

                        @Override // com.google.android.gms.ads.FullScreenContentCallback
                        public void onAdShowedFullScreenContent() {
                            if (loaded != null) loaded.onAdShowedFullScreenContent();
                        }
                    });
                }
            } else {
                onError.invoke("This option is not available for now!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

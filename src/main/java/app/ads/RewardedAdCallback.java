/*
 * Receives full-screen events for a loaded rewarded interstitial ad and logs each one as an
 * analytics event labelled RewardedInterstitialDisconnect. RewardedAdManager attaches it on a
 * successful load and passes in the caller's load callback, so that callback gets true only once
 * the ad is actually shown. Dismissal or a failure to show clears the manager's cached ad, so the
 * next loadAd call requests a new ad instead of returning the spent one.
 */
package app.ads;

import kotlin.jvm.functions.Function1;
import runtime.Kotlin_Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;


import com.oblavel.bitbak2024.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class RewardedAdCallback extends FullScreenContentCallback {

    final Context context;
    /**
     * The function given to RewardedAdManager.loadAd; this class invokes it only from
     * onAdShowedFullScreenContent, always with true.
     */
    final Function1<Boolean, Unit> onShowCallback;

    @SuppressWarnings("unchecked")
    RewardedAdCallback(Context context, Function1<? super Boolean, Unit> onShowCallback) {
        super();
        this.context = context;
        this.onShowCallback = (Function1<Boolean, Unit>) onShowCallback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "#from AdManager#");
        int status = App.status;
        FirebaseAnalytics.getInstance(App.Companion.getAppContext()).logEvent("RewIntDisAdDismissedFullScreenContent8.2", bundle);
        RewardedAdManager.setAd(null);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Kotlin_Intrinsics.checkParameter("adError", adError);
        // Produces text of the form "domain: <domain>, code: <code>, message: <message>" for the
        // event's detail field.
        String error = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "#from AdManager# - Error : " + error;
        Kotlin_Intrinsics.checkParameter("detail", detail);
        Bundle bundle = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", detail);
        int status = App.status;
        FirebaseAnalytics.getInstance(App.Companion.getAppContext()).logEvent("RewIntDisAdFailedToShowFullScreenContent8.2", bundle);
        RewardedAdManager.setAd(null);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Context context = this.context;
        Kotlin_Intrinsics.checkParameter("context", context);
        try {
            // Seconds since the epoch, stored under key reward in the private preferences file
            // named after the package plus "_timers", recording when a rewarded ad last appeared.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_timers", 0);
            Kotlin_Intrinsics.checkExpression("getSharedPreferences(...)", sharedPreferences);
            sharedPreferences.edit().putLong("reward", currentTimeMillis).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "#from AdManager#");
        int status = App.status;
        AdEvents.log("RewIntDisAdShowedFullScreenContent8.2", bundle);
        // Runs after the timestamp and the event; with the wiring in loadAd, this is where the
        // load callback finally reports success.
        this.onShowCallback.invoke(Boolean.TRUE);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        Bundle bundle = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "#from AdManager#");
        int status = App.status;
        AdEvents.log("RewIntDisAdClicked8.2", bundle);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        Bundle bundle = AdEvents.params("label", "RewardedInterstitialDisconnect", "detail", "#from AdManager#");
        int status = App.status;
        AdEvents.log("RewIntDisAdImpression8.2", bundle);
    }
}

package com.oblavel.bitbak2024.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.ads.AdEvents;

/**
 * How the disconnect screen's native banner load ended. Events carry label "NativeBanner"; a
 * loaded ad is shown by the AdLoader's forNativeAd callback.
 */
public final class NativeBannerAdListener extends AdListener {
    NativeBannerAdListener() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String detail = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode()
                + ", message: " + loadAdError.getMessage();
        Bundle b = AdEvents.params("label", "NativeBanner", "detail", detail);
        AdEvents.log("NatDisDialogAdFailedToLoad8.2", b);
    }

    @Override
    public final void onAdLoaded() {
        Bundle b = AdEvents.params("label", "NativeBanner", "detail", "");
        AdEvents.log("NatDisDialogAdLoaded8.2", b);
    }
}

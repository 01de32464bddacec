package com.oblavel.bitbak2024.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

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
        Bundle b = androidx.datastore.preferences.protobuf.f_2.b("label", "NativeBanner", "detail", detail);
        androidx.core.content.b_2.j("NatDisDialogAdFailedToLoad8.2", b);
    }

    @Override
    public final void onAdLoaded() {
        Bundle b = androidx.datastore.preferences.protobuf.f_2.b("label", "NativeBanner", "detail", "");
        androidx.core.content.b_2.j("NatDisDialogAdLoaded8.2", b);
    }
}

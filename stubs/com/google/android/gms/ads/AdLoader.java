// Stand-in for Google Mobile Ads' AdLoader (the ads SDK's API is not served): loadAd answers on the main looper. An
// empty ad unit id fails as "no fill" (code 3) through the AdListener; any other unit hands the native ad listener a
// NativeAd with a headline, a body, a call to action and media without video, then tells the AdListener it loaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        FullScreenAd.post(() -> {
            if (!FullScreenAd.fills(builder.adUnitId)) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(FullScreenAd.noFill());
                }
                return;
            }
            if (builder.nativeAdListener != null) {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd("Ad", "Ad unit " + builder.adUnitId, "Open", new MediaContent(false)));
            }
            if (builder.adListener != null) {
                builder.adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the ads SDK's API is not served).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

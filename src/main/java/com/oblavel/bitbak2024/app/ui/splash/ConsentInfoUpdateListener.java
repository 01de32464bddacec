/*
 * Failure callback for a consent information update; it only forwards the FormError, with the
 * activity, to the static SplashActivity.onConsentInfoUpdateFailure.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInfoUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity.onConsentInfoUpdateFailure(this.activity, formError);
    }
}

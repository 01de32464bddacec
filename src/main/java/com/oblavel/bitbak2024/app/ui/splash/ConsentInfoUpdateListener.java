package com.oblavel.bitbak2024.app.ui.splash;

/**
 * Reports a failed consent info update to the activity, together with the form error.
 */
public final class ConsentInfoUpdateListener implements l3.c_2, l3.h_2 {
    public final SplashActivity activity;

    public ConsentInfoUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(l3.g formError) {
        SplashActivity.onConsentInfoUpdateFailure(this.activity, formError);
    }
}

package com.oblavel.bitbak2024.app.ui.splash;

import l3.d_2;

/**
 * Hands a loaded consent form back to the activity so the activity can show it.
 */
public final class ConsentFormLoadedListener implements d_2, l3.i_2 {
    public final SplashActivity activity;

    public ConsentFormLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(l3.b_2 consentForm) {
        SplashActivity.showConsentForm(this.activity, consentForm);
    }
}

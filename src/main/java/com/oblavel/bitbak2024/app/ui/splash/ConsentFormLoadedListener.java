/*
 * Receives the successfully loaded consent form from the User Messaging Platform and passes it,
 * with the activity, to SplashActivity.showConsentForm, adding no logic of its own.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadedListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity activity;

    public ConsentFormLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        SplashActivity.showConsentForm(this.activity, consentForm);
    }
}

/*
 * Runnable that shows the splash activity's stored consent form and hands its dismissal to
 * ConsentStatusCheckCallback. Any exception while fetching or showing the form sends the activity
 * straight to its next screen.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import com.google.android.ump.ConsentForm;

public final class ConsentFormLoadTask implements Runnable {
    final SplashActivity activity;

    public ConsentFormLoadTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        try {
            ConsentForm consentForm = SplashActivity.getConsentForm(splashActivity);
            if (consentForm == null) {
                U5.l_2.m("consentForm");
                // throw null raises a NullPointerException, which the catch below turns into
                // proceedToNextScreen.
                throw null;
            }
            consentForm.show(splashActivity, new ConsentStatusCheckCallback(splashActivity));
        } catch (Exception e) {
            SplashActivity.proceedToNextScreen(splashActivity);
        }
    }
}

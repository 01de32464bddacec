/*
 * Runs when the consent form is dismissed and picks the route out of the splash. If the stored
 * consent status is OBTAINED, it logs whether ads may be requested and proceeds after a short
 * main-thread delay; otherwise it proceeds at once. The FormError argument is not read.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.os.Handler;
import android.os.Looper;

final class ConsentStatusCheckCallback implements ConsentForm.OnConsentFormDismissedListener {
    final SplashActivity activity;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.activity;
        ConsentInformation consentInformation = SplashActivity.getConsentInformation(splashActivity);
        if (consentInformation == null) {
            U5.l_2.m("consentInformation");
            throw null;
        }
        // Any other status, such as not required or unknown, skips the delay and the log.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            StringBuilder sb = new StringBuilder("App can start requesting ads.");
            ConsentInformation consentInformation2 = SplashActivity.getConsentInformation(splashActivity);
            if (consentInformation2 == null) {
                U5.l_2.m("consentInformation");
                throw null;
            }
            sb.append(consentInformation2.canRequestAds());
            U5.l_2.f("log", sb.toString());
            // ProceedAfterDelayTask calls the same proceedToNextScreen as the fallback path, but
            // on the main thread after 200 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new ProceedAfterDelayTask(splashActivity), 200L);
            return;
        }
        SplashActivity.proceedToNextScreen(splashActivity);
    }

    ConsentStatusCheckCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}

package com.oblavel.bitbak2024.app.ui.splash;

import F2.A0_2;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs when the consent form call completes. A status of 3 proceeds after 200 ms, and any other
 * status proceeds at once. Either way, proceedToNextScreen is reached once.
 */
final class ConsentStatusCheckCallback implements l3.b_2.a_2 {
    final SplashActivity activity;

    @Override
    public final void a() {
        SplashActivity splashActivity = this.activity;
        A0_2 consentInformation = SplashActivity.getConsentInformation(splashActivity);
        // A null consent information ends in a thrown exception instead of proceeding, and nothing
        // in this method catches it.
        if (consentInformation == null) {
            U5.l_2.m("consentInformation");
            throw null;
        }
        if (consentInformation.b() == 3) {
            StringBuilder sb = new StringBuilder("App can start requesting ads.");
            A0_2 consentInformation2 = SplashActivity.getConsentInformation(splashActivity);
            if (consentInformation2 == null) {
                U5.l_2.m("consentInformation");
                throw null;
            }
            sb.append(consentInformation2.a());
            U5.l_2.f("log", sb.toString());
            // Posting to the main looper runs the next step on the UI thread, whichever thread
            // this callback ran on.
            new Handler(Looper.getMainLooper()).postDelayed(new ProceedAfterDelayTask(splashActivity), 200L);
            return;
        }
        SplashActivity.proceedToNextScreen(splashActivity);
    }

    ConsentStatusCheckCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}

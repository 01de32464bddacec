// Stand-in for the consent SDK's ConsentInformation (not served). The info update succeeds (its success listener runs
// on the main looper) and finds consent not required, with no form available. Only a test's own call (answer) changes
// what the update finds and how long it takes; a form is available when consent is required.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static int found = ConsentStatus.NOT_REQUIRED;
    private static long delayMs = 0;

    volatile int status = ConsentStatus.UNKNOWN;

    public static void answer(int status, long delay) {
        found = status;
        delayMs = delay;
    }

    public boolean canRequestAds() {
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean isConsentFormAvailable() {
        return status == ConsentStatus.REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            status = found;
            onSuccess.onConsentInfoUpdateSuccess();
        }, delayMs);
    }

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}

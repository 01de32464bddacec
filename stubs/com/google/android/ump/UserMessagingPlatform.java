// Stand-in for the consent SDK's UserMessagingPlatform (the consent SDK is not served). A form loads only when consent
// is required (else the load fails through its failure listener with a FormError); shown, it stands for the user
// giving consent: the status becomes obtained and the form is dismissed. Answers come on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onLoaded,
            OnConsentFormLoadFailureListener onFailed) {
        post(() -> {
            if (consentInformation.isConsentFormAvailable()) {
                onLoaded.onConsentFormLoadSuccess(new Form());
            } else {
                onFailed.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class Form implements ConsentForm {
        @Override
        public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
            post(() -> {
                consentInformation.status = ConsentInformation.ConsentStatus.OBTAINED;
                onDismissed.onConsentFormDismissed(null);
            });
        }
    }
}

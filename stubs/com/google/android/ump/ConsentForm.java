// Stand-in for the consent SDK's ConsentForm (not served). The stand-in's form is UserMessagingPlatform's, loaded when
// consent is required.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    // The listener that a shown form calls when the user has dismissed it.
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

/*
 * Runs the activity's one-time injection when its context becomes available. The
 * Hilt_PrivacyActivity constructor registers it.
 */
package com.oblavel.bitbak2024.app.ui.privacy;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class PrivacyContextListener implements OnContextAvailableListener {
    final Hilt_PrivacyActivity activity;

    PrivacyContextListener(Hilt_PrivacyActivity hilt_PrivacyActivity) {
        this.activity = hilt_PrivacyActivity;
    }

    @Override
    public final void onContextAvailable(Context it) {
        this.activity.inject();
    }
}

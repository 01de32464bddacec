/*
 * Registered by the Hilt_FAQActivity constructor; when the activity's context becomes available it
 * calls inject, which itself runs at most once.
 */
package com.oblavel.bitbak2024.app.ui.faq;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class FaqContextListener implements OnContextAvailableListener {
    final Hilt_FAQActivity activity;

    FaqContextListener(Hilt_FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}

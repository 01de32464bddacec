/*
 * Runs the activity's one-time injection when its context becomes available. The
 * Hilt_PerAppProxyActivity constructor registers it.
 */
package com.oblavel.bitbak2024.app.ui.perapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class PerAppContextListener implements OnContextAvailableListener {
    final Hilt_PerAppProxyActivity activity;

    PerAppContextListener(Hilt_PerAppProxyActivity hilt_PerAppProxyActivity) {
        this.activity = hilt_PerAppProxyActivity;
    }

    @Override
    public final void onContextAvailable(Context it) {
        this.activity.inject();
    }
}

/*
 * When the disconnecting activity's context becomes available, this listener has that activity run
 * its injection.
 */
package com.oblavel.bitbak2024.app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class DisConnectingContextListener implements OnContextAvailableListener {
    final Hilt_DisConnectingActivity activity;

    DisConnectingContextListener(Hilt_DisConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The context argument goes unused; only the held activity is called.
        this.activity.inject();
    }
}

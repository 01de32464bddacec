/*
 * Passes the activity's context-available signal on to injection. Each call forwards to
 * injectIfNeeded, whose flag turns every call after the first into a no-op.
 */
package com.oblavel.bitbak2024.app.ui.servers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class ServerActivityCallback implements OnContextAvailableListener {
    final Hilt_ServerActivity activity;

    ServerActivityCallback(Hilt_ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}

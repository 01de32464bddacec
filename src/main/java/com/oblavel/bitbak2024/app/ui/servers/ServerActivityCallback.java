package com.oblavel.bitbak2024.app.ui.servers;

import android.content.Context;

import e.b_2;

/**
 * Runs injection when the activity's context becomes available. injectIfNeeded ignores repeat
 * calls.
 */
final class ServerActivityCallback implements b_2 {
    final Hilt_ServerActivity activity;

    ServerActivityCallback(Hilt_ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        activity.injectIfNeeded();
    }
}

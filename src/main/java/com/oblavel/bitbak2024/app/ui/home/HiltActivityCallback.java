/*
 * Listener that, each time the activity's context becomes available, calls inject() on the
 * Hilt_MainActivity it holds; it does nothing else.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class HiltActivityCallback implements OnContextAvailableListener {
    final Hilt_MainActivity activity;

    HiltActivityCallback(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}

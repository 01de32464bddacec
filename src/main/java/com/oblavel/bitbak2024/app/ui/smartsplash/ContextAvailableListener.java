/*
 * Starts injection of the splash activity once its context becomes available, so dependency setup
 * follows the activity lifecycle instead of running in the constructor.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class ContextAvailableListener implements OnContextAvailableListener {
    final Hilt_SecondSplashActivity activity;

    ContextAvailableListener(Hilt_SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}

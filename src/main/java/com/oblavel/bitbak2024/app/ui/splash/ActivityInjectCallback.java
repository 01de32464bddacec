/*
 * Bridges the activity's context-available event to injection: once a context exists, it asks the
 * owning Hilt_SplashActivity to run its one-time injectIfNeeded step.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class ActivityInjectCallback implements OnContextAvailableListener {
    final Hilt_SplashActivity activity;

    ActivityInjectCallback(Hilt_SplashActivity hiltSplashActivity) {
        this.activity = hiltSplashActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectIfNeeded();
    }
}

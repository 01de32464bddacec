package com.oblavel.bitbak2024.app.ui.splash;

import android.content.Context;

/**
 * Forwards to injectIfNeeded, which ignores every call after the first.
 */
final class ActivityInjectCallback implements e.b_2 {
    final Hilt_SplashActivity activity;

    ActivityInjectCallback(Hilt_SplashActivity hiltSplashActivity) {
        this.activity = hiltSplashActivity;
    }

    @Override
    public final void a(Context context) {
        this.activity.injectIfNeeded();
    }
}

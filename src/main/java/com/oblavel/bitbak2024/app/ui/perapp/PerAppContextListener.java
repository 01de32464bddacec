package com.oblavel.bitbak2024.app.ui.perapp;

import android.content.Context;

final class PerAppContextListener implements e.b_2 {
    final Hilt_PerAppProxyActivity activity;

    PerAppContextListener(Hilt_PerAppProxyActivity hilt_PerAppProxyActivity) {
        this.activity = hilt_PerAppProxyActivity;
    }

    @Override
    public final void a(Context it) {
        // Calling this again does nothing, because inject() checks its own flag.
        this.activity.inject();
    }
}

package com.oblavel.bitbak2024.app.ui.home;

import android.content.Context;

final class HiltActivityCallback implements e.b_2 {
    final Hilt_MainActivity activity;

    HiltActivityCallback(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls inject on the held activity; the context argument is never used.
     */
    @Override // e.b_2
    public final void a(Context context) {
        this.activity.inject();
    }
}

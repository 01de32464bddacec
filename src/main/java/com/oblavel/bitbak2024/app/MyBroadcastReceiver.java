/*
 * Sets the stored connection status to true only when the received action is BOOT_COMPLETED. A
 * null intent gives a null action, which fails the equality check, so that case and any other
 * action change nothing.
 */
package com.oblavel.bitbak2024.app;

import runtime.Kotlin_Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.AppPrefs;

public final class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        boolean isBootCompleted = Kotlin_Intrinsics.areEqual(action, "android.intent.action.BOOT_COMPLETED");
        if (isBootCompleted) {
            AppPrefs.setConnectionStatus(true);
        }
    }
}

/*
 * Runnable whose kind picks one of three MainActivity actions: 0 ends a server test round, 2
 * clears the window's system UI visibility flags, and any other value refreshes the activity's
 * state. For kind 0, unless the activity reports cancellation, it sends a fixed command to
 * V2RayTestService, resets ConnectionTracker and stops the view model's test. It then either
 * reports the result and closes the auto dialog, or increments the retry count and starts another
 * test.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Window;

import com.oblavel.bitbak2024.app.v2ray.service.V2RayTestService;

import java.io.Serializable;

import connection.ConnectionTracker;

import runtime.Kotlin_Intrinsics;

import app.prefs.AppPrefs;

public final class MainActivityTask implements Runnable {
    /**
     * 0 and 2 are the special cases; 1 or any other value falls to the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            default:
                MainActivity.refreshState(mainActivity);
                return;
            case 0:
                if (!MainActivity.isCancelled(mainActivity)) {
                    Context applicationContext = mainActivity.getApplicationContext();
                    Kotlin_Intrinsics.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(applicationContext, V2RayTestService.class));
                        intent.putExtra("key", 0b1001000);
                        intent.putExtra("content", (Serializable) "");
                        // A failure to start the service is printed and the teardown below still
                        // runs.
                        applicationContext.startService(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ConnectionTracker.reset();
                    MainActivity.getViewModel(mainActivity).stopServerTest();
                    // A round ends when a server was found or the retry count has reached 3.
                    // Example: counts 0, 1 and 2 each trigger a retry and become 1, 2 and 3; at 3
                    // with no find, onNoServerFound runs.
                    if (AppPrefs.getServerFind() || MainActivity.getRetryCount(mainActivity) >= 3) {
                        // A found server wins even when the retry limit has also been reached.
                        if (AppPrefs.getServerFind()) {
                            MainActivity.onServerFound(mainActivity);
                        }
                        else MainActivity.onNoServerFound(mainActivity);
                        androidx.appcompat.app.AlertDialog autoDialog = MainActivity.getAutoDialog(mainActivity);
                        if (autoDialog != null) {
                            autoDialog.dismiss();
                        }
                        Log.d("show-auto-dialog", "6");
                        // Resets the auto-dialog shown flag so the dialog can appear in a later
                        // round.
                        AppPrefs.resetAutoDialogShowed();
                        return;
                    }
                    MainActivity.setRetryCount(mainActivity, MainActivity.getRetryCount(mainActivity) + 1);
                    MainActivity.retryServerTest(mainActivity);
                    return;
                }
                return;
            case 2:
                int i2 = MainActivity.STABLE;
                Kotlin_Intrinsics.checkNotNullParameter("this$0", mainActivity);
                Window window = mainActivity.getWindow();
                Kotlin_Intrinsics.checkNotNullExpressionValue("getWindow(...)", window);
                // 0 clears every system UI visibility flag, so the status and navigation bars show
                // normally.
                window.getDecorView().setSystemUiVisibility(0);
                return;
        }
    }
}

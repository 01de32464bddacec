/*
 * Runnable that applies a chosen CustomServer: it stores the server's name as the location name,
 * then loads its address either as a batch config through MainActivity or, when the address starts
 * with '{', as a custom config through the view model. Finally it schedules CustomServerPostTask
 * on the main thread 500 ms later.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.prefs.AppPrefs;

import kotlin.text.StringsKt;

import servermodel.CustomServer;

import runtime.Kotlin_Intrinsics;

public final class CustomServerTask implements Runnable {
    public final CustomServer customServer;
    public final MainActivity activity;

    public CustomServerTask(CustomServer server, MainActivity mainActivity) {
        this.customServer = server;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        CustomServer server = this.customServer;
        Kotlin_Intrinsics.checkNotNullParameter("$customServer", server);
        MainActivity mainActivity = this.activity;
        Kotlin_Intrinsics.checkNotNullParameter("this$0", mainActivity);
        // The name is saved before the import, so it is set whichever branch runs.
        AppPrefs.setLocationName(server.getName());
        // An address starting with '{' is a JSON config
        if (!StringsKt.startsWith(server.getAddress(), "{", false)) {
            MainActivity.importBatchConfig(mainActivity, server.getAddress());
        } else {
            Log.d("CUSTOM_CONFIG", "customServer.address = " + server.getAddress());
            MainActivity.getViewModel(mainActivity).addCustomConfig(server.getAddress());
        }
        // A Handler on the main looper runs the follow-up on the UI thread even when run() is
        // called on another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new CustomServerPostTask(mainActivity), 500L);
    }
}

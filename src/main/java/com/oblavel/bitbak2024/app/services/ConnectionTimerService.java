/*
 * A started-only service that counts seconds and reports each count. Each start schedules a task
 * on the service's single Timer, seeded from the TIME_EXTRA int extra, or 0 if absent. The task
 * runs at once and then every 1000 ms, storing the count and broadcasting it. Destroying the
 * service cancels the Timer and every task on it.
 */
package com.oblavel.bitbak2024.app.services;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Kotlin_Intrinsics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import app.prefs.AppPrefs;

public final class ConnectionTimerService extends Service {
    public static final Companion Companion = new Companion(null);
    public static final String TIMER_UPDATED = "com.chekvpn.vpn2024.timerUpdated";

    public static final String TIME_EXTRA = "com.chekvpn.vpn2024.timeExtra";
    private final Timer timer = new Timer();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class TimeTask extends TimerTask {
        private int time;

        public TimeTask(int time) {
            this.time = time;
        }

        @Override
        public void run() {
            Intent intent = new Intent(ConnectionTimerService.TIMER_UPDATED);
            // The count is incremented before it is sent, so with a seed of 5 the first broadcast,
            // sent immediately, carries 6 and the next carries 7.
            this.time++;
            intent.putExtra(ConnectionTimerService.TIME_EXTRA, this.time);
            AppPrefs.setConnectionTimer(this.time);
            Log.d("timer", "ConnectionTimerService onStartCommand");
            ConnectionTimerService.this.sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer stops every task scheduled by earlier starts, since all of them
        // share it.
        this.timer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start intents.
        return (IBinder) null;
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        Kotlin_Intrinsics.checkNotNullParameter("intent", intent);
        // Each call adds another task to the same Timer, so two starts give two tasks, each
        // counting from its own seed.
        this.timer.scheduleAtFixedRate(new TimeTask(intent.getIntExtra(TIME_EXTRA, 0)), 0L, 1000L);
        // START_NOT_STICKY
        return 2;
    }
}

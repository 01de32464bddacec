/*
 * Starts the connection timer service, the messaging service, the boot receiver and the
 * connectivity receiver as Android or the app would. The tests check their effects through
 * broadcasts, AppPrefs, notifications and Robolectric's record of service starts and stops. main()
 * builds the main screen with the backend's base URL set, push() runs the messaging service once
 * with an intent, and next() scans the recorded service starts or stops for one service type.
 */
package com.oblavel.bitbak2024.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.oblavel.bitbak2024.app.utils.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.prefs.AppPrefs;
import run.Drive;

/** The connection timer, push messages and the two receivers, each started the way Android or the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen as the splash leaves it, with the backend's address set. */
    private ActivityController<MainActivity> main() {
        AppPrefs.setBaseUrl("https://api.backend.example");
        // setup() takes the activity through create, start and resume, so its receivers are
        // registered when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void push(Intent intent) {
        // create() followed by one startCommand passes the intent to onStartCommand as a single
        // delivered message.
        Robolectric.buildService(FirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /** The next start (or stop) of a service of that type that the app asked Android for; null when there is none. */
    private Intent next(boolean start, Class<?> type) {
        Intent intent;
        do {
            // Each call pops one recorded intent and drops any for other services, so skipped
            // entries are consumed. The loop ends with the first match, or with null once the
            // record is empty.
            intent = start ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    @Test
    public void theMainScreenRunsTheTimerWhileConnected() throws Exception {
        List<Integer> counts = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The count falls back to -1 when a broadcast has no count extra.
                counts.add(intent.getIntExtra(ConnectionTimerService.TIME_EXTRA, -1));
            }
        }, new IntentFilter(ConnectionTimerService.TIMER_UPDATED), Context.RECEIVER_NOT_EXPORTED);
        // Sets a saved count of 41 before the main screen opens.
        AppPrefs.setConnectionTimer(41);
        ActivityController<MainActivity> main = main();
        // The VPN service answers that it runs (the app was started again): the count goes on from the saved one.
        app.sendBroadcast(new Intent("com.chekvpn.vpn2024.action.activity").putExtra("key", 11));
        // Idling delivers the broadcast, and the main screen reacts by starting the timer service.
        shadowOf(Looper.getMainLooper()).idle();
        // The start intent carries the saved count, 41, as checked below.
        Intent started = next(true, ConnectionTimerService.class);
        // Void.class matches no service, so this drains every recorded stop. The stop check
        // further down then sees only what the disconnect broadcast causes.
        next(false, Void.class);
        assertEquals(41, started.getIntExtra(ConnectionTimerService.TIME_EXTRA, 0));
        // Runs the timer service with the exact intent the main screen asked Android to start.
        ServiceController<ConnectionTimerService> timer = Robolectric.buildService(ConnectionTimerService.class, started).create().startCommand(0, 1);
        // The count goes on from 41, so the first two broadcast ticks are 42 and 43.
        Drive.idle(4200);
        // Destroying the service ends the ticks, and the short idle then lets pending deliveries
        // reach the receiver and the screen.
        timer.destroy();
        Drive.idle(200);
        assertEquals(List.of(42, 43), counts.subList(0, 2));
        int last = counts.get(counts.size() - 1);
        // The last broadcast count is also the one saved in AppPrefs.
        assertEquals(last, AppPrefs.getConnectionTimer());
        // %02d pads the seconds, so a last count of 45 shows as "00:00:45".
        assertEquals(String.format("00:00:%02d", last), ((TextView) main.get().findViewById(R.id.tvTimer)).getText().toString());

        // The disconnect broadcast stops the timer service and resets the saved count to 0.
        app.sendBroadcast(new Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(next(false, ConnectionTimerService.class));
        assertEquals(0, AppPrefs.getConnectionTimer());
    }

    @Test
    public void aPushWithALinkBecomesANotificationThatOpensTheStore() throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A push without a "link" extra shows no notification.
        push(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "no link"));
        assertEquals(0, shadowOf(notifications).size());
        push(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("link", "market://details?id=a.b"));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).getContentTitle());
        assertEquals(R.drawable.ic_notification_status, shown.getSmallIcon().getResId());
        // The notification's content intent opens the pushed link in the store app's package.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("market://details?id=a.b", opens.getDataString());
        assertEquals("com.android.vending", opens.getPackage());

        // A NEW_TOKEN intent stores its token under "FCM_TOKEN".
        push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-1"));
        assertEquals("t-1", AppPrefs.getPrefs().getString("FCM_TOKEN", null));
    }

    @Test
    public void bootCompletedMarksTheConnectionIdle() {
        // Starts from false, so a true result shows that the boot receiver ran.
        AppPrefs.setConnectionStatus(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPrefs.getConnectionStatus());
    }

    @Test
    public void theReceiverTheMainScreenRegistersHandsEachChangeToTheListener() {
        // The main screen registers the connectivity receiver during setup, and without it no
        // change would reach the listener.
        main();
        List<Boolean> changes = new ArrayList<>();
        ConnectivityReceiver.setListener(changes::add);
        // The first broadcast, with Robolectric's default active network, reports true.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // With no active network, the next broadcast reports false.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), changes);
    }
}

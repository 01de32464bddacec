/*
 * Runs the VPN service under Robolectric and checks the broadcasts it sends back to the app. Each
 * test imports a config that points at a local socket, starts the service through
 * V2RayServiceManager, drives it with sendMsgToService or a stop, then waits in reply for the
 * broadcast with the expected key. setUp must run before any start, because it initialises
 * AppPrefs and MMKV and registers the receiver that fills replies; tearDown closes the socket.
 */
package com.oblavel.bitbak2024.app.v2ray.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.oblavel.bitbak2024.app.ui.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.prefs.AppPrefs;
import config.ConfigImporter;
import helpers.ActivityHelper;
import kotlin.Pair;
import run.Drive;
import util.MmkvManager;

@RunWith(RobolectricTestRunner.class)
public class V2RayServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> replies = new ArrayList<>();
    private final ServerSocket server = new ServerSocket(0);

    /**
     * The throws clause exists only because the field initialiser new ServerSocket(0) can throw.
     */
    public V2RayServiceTest() throws Exception {
    }

    @Before
    public void setUp() {
        AppPrefs.init(app);
        MMKV.initialize(app);
        // Each broadcast with this action is kept in replies until reply consumes it;
        // RECEIVER_NOT_EXPORTED limits the receiver to the app's own broadcasts.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                replies.add(intent);
            }
        }, new IntentFilter("com.chekvpn.vpn2024.action.activity"), Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * startV2Ray only records a service start, so the started intent is taken back from the shadow
     * and the service is created and started by hand.
     */
    private void startVpn(int port) {
        ConfigImporter.importConfig("vless://id@127.0.0.1:" + port + "#local", "", true);
        V2RayServiceManager.startV2Ray(app, true);
        Robolectric.buildService(V2RayVpnService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms each round, so it waits
     * roughly 10 s. It removes the matching intent and returns at once, so a second call with the
     * same key needs a new broadcast.
     */
    private Serializable reply(int key) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent : replies) {
                if (intent.getIntExtra("key", 0) == key) {
                    replies.remove(intent);
                    return intent.getSerializableExtra("content");
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no reply " + key + " in " + replies.stream().map(i -> i.getIntExtra("key", 0)).toList());
    }

    @Test
    public void startReportsRunningAndStopReportsStopped() throws Exception {
        Drive.vpn(true);
        startVpn(server.getLocalPort());

        // Start is answered with 31, message 1 with 11, and the stop with 41.
        reply(31);
        assertFalse(AppPrefs.getConnectionStatus());
        V2RayServiceManager.sendMsgToService(app, 1);
        reply(11);

        ActivityHelper.stopVpnService(app);
        reply(41);
        assertTrue(AppPrefs.getConnectionStatus());
    }

    /** The connection runs until its limit in seconds, then stops and asks the splash for the limited start. */
    private void assertEndsAt(int seconds) throws Exception {
        // For 5 s the clock goes to 4 s, where nothing may be started or sent yet; the next second
        // must bring 41 and the splash screen. The isEmpty check holds only because
        // connectWithLimit has already consumed the 31.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(replies.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reply(41);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("true", splash.getStringExtra("limited"));
    }

    /** A running connection whose user has a limit of 5 s. */
    private void connectWithLimit() throws Exception {
        Drive.vpn(true);
        AppPrefs.setUserConnectionLimit(5);
        startVpn(server.getLocalPort());
        reply(31);
    }

    @Test
    public void aConnectionEndsAtTheUsersLimit() throws Exception {
        connectWithLimit();
        assertEndsAt(5);
    }

    @Test
    public void aRewardGivesTheRunningConnectionTheIncreasedLimit() throws Exception {
        connectWithLimit();
        // Message 1003 makes the running connection pick up the new limit; ending at 10 s rather
        // than 5 s shows the old limit no longer applies.
        AppPrefs.setUserConnectionLimitIncreased(10);
        V2RayServiceManager.sendMsgToService(app, 1003);
        assertEndsAt(10);
    }

    @Test
    public void withoutVpnPermissionTheStartFails() throws Exception {
        // prepare() answers an intent and the system gives no tun, so the start is answered with
        // 32 instead of 31.
        Drive.vpn(false);
        startVpn(server.getLocalPort());
        reply(32);
        assertTrue(AppPrefs.getConnectionStatus());
    }

    @Test
    public void delayOfTheRunningServerIsMillisecondsOrMinusOne() throws Exception {
        Drive.vpn(true);
        startVpn(server.getLocalPort());
        reply(31);
        V2RayServiceManager.sendMsgToService(app, 6);
        assertTrue(Long.parseLong((String) reply(61)) >= 0);

        // Binding and then closing leaves a port with nothing listening, so measuring it fails and
        // the answer is "-1".
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        ConfigImporter.importConfig("trojan://pw@127.0.0.1:" + closed.getLocalPort(), "", true);
        // Message 5 restarts the connection with the newly imported trojan config, which is why
        // another 31 is awaited.
        V2RayServiceManager.sendMsgToService(app, 5);
        reply(31);
        V2RayServiceManager.sendMsgToService(app, 6);
        assertEquals("-1", reply(61));
        ActivityHelper.stopVpnService(app);
        reply(41);
    }

    @Test
    public void testServiceAnswersTheMeasuredDelayOfAGuid() throws Exception {
        // Only the test service runs here, not the VPN; index 0 is the config just imported,
        // because the newest comes first.
        ConfigImporter.importConfig("vless://id@127.0.0.1:" + server.getLocalPort(), "", true);
        String guid = MmkvManager.loadServerGuids().get(0);
        Intent intent = new Intent(app, V2RayTestService.class).putExtra("key", 7).putExtra("content", new Pair<>(guid, 5L));
        Robolectric.buildService(V2RayTestService.class, intent).create().startCommand(0, 1);

        Pair<?, ?> result = (Pair<?, ?>) reply(71);
        assertEquals(guid, result.getFirst());
        assertTrue((Long) result.getSecond() >= 0);
    }
}

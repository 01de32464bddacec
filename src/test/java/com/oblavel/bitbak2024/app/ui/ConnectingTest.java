/*
 * Opens ConnectingActivity and DisConnectingActivity the way the main screen does, with AppPrefs
 * seeded as the splash leaves them and a local ServerSocket as the imported server. Each test
 * checks what the screens produce: the connect, connected and stop broadcasts, started activities
 * and services, analytics events, toasts, and the "connect" time in the timers preferences.
 * Services the app started are kept in services and destroyed after each test, and the core is
 * stopped. Most helpers idle the main looper after acting, because Robolectric runs posted work
 * only then.
 */
package com.oblavel.bitbak2024.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblavel.bitbak2024.app.R;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.AppPrefs;
import config.ConfigImporter;
import events.ConnectEvent;
import events.RxBus;
import run.Drive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The connecting and disconnecting screens, opened as the main screen opens them, with the ads around them. */
@RunWith(RobolectricTestRunner.class)
public class ConnectingTest {
    /**
     * These broadcast actions are matched by sent() against every broadcast recorded since the
     * last clear.
     */
    private static final String CONNECT = "chulkvpnconnectV2rayBroadCastIntentFilter";
    private static final String CONNECTED = "chulkvpnchangeUiStateToConnectedBroadCastIntentFilter";
    private static final String STOP = "chulkvpnStopV2rayServiceAndDisconnectIntentFilter";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Port 0 binds a free port, and the imported server points at it so delay measurements find a
     * listening socket. Closing it makes the server unreachable.
     */
    private final ServerSocket server = new ServerSocket(0);
    /**
     * Its "connect" value is a time in seconds. The tests compare it with the current time and
     * backdate it to control whether the connect ad may show.
     */
    private final SharedPreferences timers = app.getSharedPreferences(app.getPackageName() + "_timers", 0);
    /**
     * Filled by Drive.runStartedServices and destroyed in tearDown.
     */
    private final Map<String, ServiceController<?>> services = new HashMap<>();

    /**
     * The ServerSocket field initializer can throw IOException, so the constructor must declare
     * it.
     */
    public ConnectingTest() throws Exception {
    }

    @Before
    public void setUp() {
        // What the splash leaves: the backend's address and the settings config.
        AppPrefs.setBaseUrl("https://api.backend.example");
        // The version becomes the suffix of the analytics event names, as in "IntConAdLoaded8.2".
        AppPrefs.setAppVersion(8.2f);
        AppPrefs.setLoadAdsByVpn(false);
        AppPrefs.setIntConActive(true);
        AppPrefs.setInterstitialConnectAdUnit("interstitial-connect-unit");
        AppPrefs.setIntDisActive(true);
        AppPrefs.setInterstitialDisconnectAdUnit("interstitial-disconnect-unit");
        AppPrefs.setRewIntDisActive(false);
        AppPrefs.setBannerNativeAdUnit1("native-unit-1");
        // A connect delay of 10 is the 10 s after which the screen sends the connected broadcast
        // with no delay answer: not at 9900 ms, but at 10000 ms.
        AppPrefs.setConnectDelay(10);
        AppPrefs.setDisConnectDelay(3);
        // The vless link points at the local socket's port, so measurements connect to this test's
        // server.
        ConfigImporter.importConfig("vless://id@127.0.0.1:" + server.getLocalPort() + "#local", "", true);
        Drive.vpn(true);
        // Clears analytics so logged() sees only this test's events.
        FirebaseAnalytics.getInstance(app).events.clear();
    }

    @After
    public void tearDown() throws Exception {
        // The services the app started run on until Android destroys them (the timer's thread would tick on).
        services.values().forEach(ServiceController::destroy);
        // Stops the core, which a test may have started through the VPN path.
        V2RayServiceManager.stopV2Ray(app);
        server.close();
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private View view(Activity activity, String name) {
        return activity.findViewById(id(name));
    }

    private void click(Activity activity, String name) {
        view(activity, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickInDialog(String name) {
        ShadowDialog.getLatestDialog().findViewById(id(name)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * sent() scans all broadcasts since the last clear, which is why looping tests clear them
     * between passes.
     */
    private boolean sent(String action) {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(intent -> action.equals(intent.getAction()));
    }

    /**
     * Each recorded event is a pair whose first element is the event name.
     */
    private boolean logged(String event) {
        return FirebaseAnalytics.getInstance(app).events.stream().anyMatch(e -> e.first.equals(event));
    }

    /** The main screen's connect button with the VPN allowed: ByVPN it starts the VPN, then opens the connecting screen. */
    private ConnectingActivity connectFromTheMainScreen() throws Exception {
        click(Drive.open(new Intent(app, MainActivity.class)), "lottieConnect");
        // Runs the services the main screen's connect started, such as the VPN service, so the
        // connecting screen sees them running.
        Drive.runStartedServices(services, Service.class);
        ConnectingActivity screen = Drive.open(shadowOf(app).getNextStartedActivity());
        Drive.onTop(screen);
        return screen;
    }

    /** The connecting screen from the main screen's intent, the VPN started first when the ads load by VPN. */
    private ActivityController<ConnectingActivity> connecting() throws Exception {
        // Follows the main screen: the VPN is started before the connecting screen only when ads
        // load by VPN.
        if (AppPrefs.getLoadAdsByVpn()) {
            V2RayServiceManager.startV2Ray(app, true);
            Drive.runStartedServices(services, Service.class);
        }
        return opened();
    }

    /** The connecting screen from the main screen's intent, on top. */
    private ActivityController<ConnectingActivity> opened() {
        ActivityController<ConnectingActivity> screen =
                Robolectric.buildActivity(ConnectingActivity.class, new Intent(app, ConnectingActivity.class)).setup();
        Drive.onTop(screen.get());
        return screen;
    }

    /** Waits for the service's delay answer(s) on the VPN's own thread; the first usable one shows a toast. */
    private void awaitDelayAnswer(ConnectingActivity screen) throws InterruptedException {
        // Polls up to 50 × 100 ms = 5 s. It stops early when a toast appears or when btnMain no
        // longer shows the continue label, as after a failed measurement.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null && ((TextView) view(screen, "btnMain")).getText().equals(app.getString(R.string.continue_label)); i++) {
            Drive.idle(100);
        }
    }

    @Test
    public void withoutTheVpnTheConnectAdShowsAndThenTheMainScreenStartsTheVpn() throws Exception {
        ConnectingActivity screen = connectFromTheMainScreen();
        assertEquals(View.VISIBLE, view(screen, "btnMain").getVisibility());
        // The ad loads while the screen is open, before any click.
        assertTrue(logged("IntConAdLoaded8.2"));

        click(screen, "btnMain");
        assertTrue(logged("IntConAdShowedFullScreenContent8.2"));
        // The saved connect time matches now within 2 s.
        assertEquals(System.currentTimeMillis() / 1000, timers.getLong("connect", 0), 2);
        assertTrue(sent(CONNECT));
        assertTrue(screen.isFinishing());
        // The connect broadcast leads the main screen to start the VPN service.
        assertEquals(V2RayVpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutTheVpnTheConnectGoesOnWithoutTheAd() throws Exception {
        // Ads off, an ad shown 30 s ago, no fill, and an ad that fails to show.
        for (int c = 0; c < 4; c++) {
            // Pass c=0 turns ads off, c=1 backdates the last ad by 30 s, c=2 gives an empty ad
            // unit, and c=3 loads the ad and then fails its show. The other passes backdate by 61
            // s, which still allows an ad.
            AppPrefs.setIntConActive(c != 0);
            AppPrefs.setInterstitialConnectAdUnit(c == 2 ? "" : "interstitial-connect-unit");
            timers.edit().putLong("connect", System.currentTimeMillis() / 1000 - (c == 1 ? 30 : 61)).commit();
            FirebaseAnalytics.getInstance(app).events.clear();
            shadowOf(app).clearBroadcastIntents();
            ActivityController<ConnectingActivity> controller = connecting();
            ConnectingActivity screen = controller.get();
            assertEquals(View.VISIBLE, view(screen, "btnMain").getVisibility());
            if (c < 3) {
                click(screen, "btnMain");
            } else {
                // Calls the loaded ad's own callback, as if showing it had failed.
                ConnectingActivity.getInterstitialAd(screen).getFullScreenContentCallback()
                        .onAdFailedToShowFullScreenContent(new AdError(0, "Internal error.", "com.google.android.gms.ads"));
            }
            // No pass shows the ad, yet every pass still connects.
            assertFalse(logged("IntConAdShowedFullScreenContent8.2"));
            assertTrue(sent(CONNECT));
            assertTrue(screen.isFinishing());
            // Each pass ends its screen, so the next pass's screen is the only one running.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withTheVpnRunningTheDelayShowsThenTheConnectAdThenTheMainScreenTurnsConnected() throws Exception {
        AppPrefs.setLoadAdsByVpn(true);
        ConnectingActivity screen = connectFromTheMainScreen();
        awaitDelayAnswer(screen);
        // The toast text includes the measured delay.
        assertEquals(app.getString(R.string.wl_connected_using_auto_connect, screen.getDelayTime()), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(screen, "waitingView").getVisibility());

        // After 2 s the waiting view gives way to the main button.
        idleFor(2000);
        assertEquals(View.GONE, view(screen, "waitingView").getVisibility());
        assertEquals(View.VISIBLE, view(screen, "btnMain").getVisibility());
        click(screen, "btnMain");
        assertTrue(logged("IntConAdShowedFullScreenContent8.2"));
        assertEquals(System.currentTimeMillis() / 1000, timers.getLong("connect", 0), 2);
        // With the VPN already running, the screen sends the connected broadcast instead of asking
        // for a connect.
        assertTrue(sent(CONNECTED));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withTheVpnRunningAndNoAdTheScreenGoesOnAlone() throws Exception {
        AppPrefs.setLoadAdsByVpn(true);
        AppPrefs.setIntConActive(false);
        ConnectingActivity screen = connecting().get();
        awaitDelayAnswer(screen);
        idleFor(2000);
        // With no ad, the connected broadcast goes out after the delay answer with no click.
        assertTrue(sent(CONNECTED));
        assertTrue(screen.isFinishing());
        assertFalse(logged("IntConAdShowedFullScreenContent8.2"));
    }

    @Test
    public void aServerThatCannotBeReachedTurnsTheScreenToCannotConnect() throws Exception {
        AppPrefs.setLoadAdsByVpn(true);
        // With the socket closed, measurements fail and the delay ends as -1.
        server.close();
        List<Object> events = new ArrayList<>();
        RxBus.get(ConnectEvent.class).subscribe(events::add);
        // With autoConnect false, the screen sends stop and its button opens the server list. With
        // autoConnect true, no stop is sent, the button hides, and after 1.5 s one ConnectEvent is
        // posted.
        for (boolean autoConnect : new boolean[]{false, true}) {
            AppPrefs.setAutoConnect(autoConnect);
            shadowOf(app).clearBroadcastIntents();
            ActivityController<ConnectingActivity> controller = connecting();
            ConnectingActivity screen = controller.get();
            awaitDelayAnswer(screen);
            // Four more measurements are asked for before -1 counts.
            assertEquals(-1, screen.getDelayTime());
            assertEquals(app.getString(R.string.cannot_connect), ((TextView) view(screen, "tvStatus")).getText());
            assertEquals(app.getString(R.string.again_connect), ((TextView) view(screen, "btnMain")).getText());
            if (!autoConnect) {
                assertTrue(sent(STOP));
                click(screen, "btnMain");
                assertEquals(ServerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertFalse(sent(STOP));
                assertEquals(View.GONE, view(screen, "btnMain").getVisibility());
                idleFor(1500);
                // The subscription spans both passes. The false pass posts nothing, so the one
                // event comes from the true pass.
                assertEquals(1, events.size());
            }
            assertTrue(screen.isFinishing());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withNoAnswerTheConnectTimeoutGoesOn() throws Exception {
        AppPrefs.setLoadAdsByVpn(true);
        ActivityController<ConnectingActivity> screen = opened();
        idleFor(9900);
        assertFalse(sent(CONNECTED));
        idleFor(100);
        assertTrue(sent(CONNECTED));
        // A connect was asked for: leaving the screen now does not disconnect.
        screen.pause().stop();
        assertFalse(sent(STOP));
    }

    @Test
    public void backAsksBeforeCancellingAndLeavingTheScreenDisconnects() throws Exception {
        AppPrefs.setLoadAdsByVpn(true);
        ActivityController<ConnectingActivity> screen = opened();
        // Back before the delay answer opens the cancel dialog. Dismiss keeps the screen, while
        // "Yes" sends stop and finishes it.
        click(screen.get(), "btnBackMain");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.cancel_connecting), ((TextView) dialog.findViewById(id("tvExitMessage"))).getText());
        clickInDialog("btnDismiss");
        assertFalse(dialog.isShowing());
        assertFalse(screen.get().isFinishing());
        click(screen.get(), "btnBackMain");
        clickInDialog("btnYes");
        assertTrue(sent(STOP));
        assertTrue(screen.get().isFinishing());

        // Share: the chooser covers the screen, which stops; leaving disconnects, and forceLimit counts it.
        AppPrefs.setGooglePlayLink("https://example.org/app");
        // Version 8.3 is newer than the app's 8.2, and with forceUpdate set the leave is counted,
        // so forceLimit goes from 1 to 2.
        AppPrefs.setAppVersion(8.3f);
        AppPrefs.setForceUpdate(true);
        AppPrefs.setForceLimit(1);
        shadowOf(app).clearBroadcastIntents();
        screen = opened();
        click(screen.get(), "btnTopAction");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The share text is a fixed sentence, a newline, then the store link.
        assertEquals("Let me recommend you this application\nhttps://example.org/app", share.getStringExtra(Intent.EXTRA_TEXT));
        screen.pause().stop();
        assertTrue(sent(STOP));
        assertTrue(screen.get().isFinishing());
        assertEquals(2, AppPrefs.getForceLimit());
    }

    @Test
    public void backOnceReadyConnectsWithoutTheAdOrCancelsThroughIt() throws Exception {
        // Without the VPN: back skips the ad and asks the main screen to connect.
        ActivityController<ConnectingActivity> controller = connecting();
        ConnectingActivity screen = controller.get();
        // Once ready without the VPN, back skips the ad and sends connect.
        click(screen, "btnBackMain");
        assertTrue(sent(CONNECT));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        // ByVPN: back asks first; "Yes" shows the ad and then disconnects, and the screen shows its connecting state.
        AppPrefs.setLoadAdsByVpn(true);
        shadowOf(app).clearBroadcastIntents();
        screen = connecting().get();
        awaitDelayAnswer(screen);
        idleFor(2000);
        click(screen, "btnBackMain");
        clickInDialog("btnYes");
        assertTrue(logged("IntConAdShowedFullScreenContent8.2"));
        assertTrue(sent(CONNECTED));
        assertTrue(sent(STOP));
        // The screen stays open after "Yes" and switches to its connecting state.
        assertFalse(screen.isFinishing());
        // The connecting state shows the FAQ icon.
        assertEquals(View.VISIBLE, view(screen, "ivIcon").getVisibility());
        assertEquals(View.GONE, view(screen, "btnMain").getVisibility());
        // A second back from the connecting state finishes the screen.
        click(screen, "btnBackMain");
        assertTrue(screen.isFinishing());
    }

    /** The disconnecting screen as the main screen opens it while connected. */
    private DisConnectingActivity disconnecting() throws Exception {
        MainActivity main = Drive.open(new Intent(app, MainActivity.class));
        // Flag 2 is the main-screen state in which the connect button opens the disconnecting
        // screen.
        MainActivity.setFlag(main, 2);
        click(main, "lottieConnect");
        return Drive.open(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void disconnectingShowsTheBannerThenTheAdAndItsButtonDisconnects() throws Exception {
        DisConnectingActivity screen = disconnecting();
        // The adContainer's first child is the native banner, whose headline reads "Ad".
        View banner = ((ViewGroup) view(screen, "adContainer")).getChildAt(0);
        assertEquals("Ad", ((TextView) banner.findViewById(id("adHeadline"))).getText());
        // The disconnect button stays invisible until the interstitial loads, about 1 s later.
        assertEquals(View.INVISIBLE, view(screen, "btnDisconnect").getVisibility());

        idleFor(1000);
        assertTrue(logged("IntDisAdLoaded8.2"));
        assertEquals(app.getString(R.string.canDisconnect), ((TextView) view(screen, "tvStatus")).getText());
        assertEquals(View.VISIBLE, view(screen, "btnDisconnect").getVisibility());
        // The click is not idled, so stop and finish only follow once the looper runs the ad's
        // show and dismissal.
        view(screen, "btnDisconnect").performClick();
        // The screen stays until the ad is dismissed.
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent(STOP));
        assertTrue(logged("IntDisAdShowedFullScreenContent8.2"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRewardedAdComesFirstAndCloseAsksBeforeDisconnecting() throws Exception {
        // With the rewarded ad on, it loads instead of the interstitial, so no interstitial
        // request is logged.
        AppPrefs.setRewIntDisActive(true);
        AppPrefs.setRewardInterstitialDisConnectAdUnit("rewarded-disconnect-unit");
        DisConnectingActivity screen = disconnecting();
        idleFor(1000);
        assertTrue(logged("RewIntDisAdLoaded8.2"));
        assertFalse(logged("IntDisReqload8.2"));

        // The top action asks for confirmation. Dismiss keeps the screen without a stop, while
        // "Yes" sends stop and finishes it.
        click(screen, "btnTopAction");
        assertEquals(app.getString(R.string.confirmDisconnect),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(id("tvExitMessage"))).getText());
        clickInDialog("btnDismiss");
        assertFalse(screen.isFinishing());
        assertFalse(sent(STOP));
        click(screen, "btnTopAction");
        clickInDialog("btnYes");
        assertTrue(sent(STOP));
        assertTrue(screen.isFinishing());
    }
}

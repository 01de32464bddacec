/*
 * Runs the main screen end to end under Robolectric against a local backend that serves a fresh
 * copy of stubs/backend/backend.json. It covers connect and disconnect, server choice and the auto
 * search, reward and interstitial ads, the FCM token upload, the menus, language and update.
 * Screens opened through open() are recorded and destroyed in tearDown, along with the started
 * services, the V2Ray core and the backend. Robolectric does not run started services by itself,
 * so runStartedServices hands them to Drive, and looper time moves only through Drive.idle. Each
 * check therefore follows an idle long enough for the screen's delayed work. AppPrefs and MMKV
 * values are set before openMain because the screen reads them as it starts.
 */
package com.oblavel.bitbak2024.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.services.ConnectionTimerService;
import com.oblavel.bitbak2024.app.ui.ConnectingActivity;
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity;
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.AppPrefs;
import backend.StandInBackend;
import config.ConfigImporter;
import events.RefreshEvent;
import events.RxBus;
import events.ServerSelectedEvent;
import model.ServerItem;
import run.Drive;
import util.MmkvManager;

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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs, driven as a user drives them, on the stand-in backend, the ads stand-in and the V2Ray core stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A vless link to the local host whose fragment becomes the server name shown on screen. Tests
     * import it as the selected server.
     */
    private static final String LOCAL = "vless://id@127.0.0.1:443#Finland%201";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Creating the temp file can throw IOException in a field initializer, which is why the
     * constructor declares throws Exception.
     */
    private final Path data = Files.createTempFile("backend", ".json");
    /**
     * Every activity controller opened, in opening order. tearDown takes them all down, and tests
     * reach the first one as index 0.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Filled by Drive.runStartedServices with the service controllers it creates, so tearDown can
     * destroy each one.
     */
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private StandInBackend backend;
    private MainActivity main;

    public MainActivityTest() throws Exception {
    }

    @Before
    public void setUp() throws Exception {
        // Copies over the previous test's file each time, because edit() and the failed-search
        // test rewrite it.
        Files.copy(Path.of("stubs/backend/backend.json"), data, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        backend = new StandInBackend(data, 443);
        Drive.deviceId();
        // What the splash leaves: the backend's address and the app's version from the settings config.
        AppPrefs.setBaseUrl("https://api.backend.example");
        AppPrefs.setAppVersion(8.2f);
    }

    @After
    public void tearDown() {
        screens.forEach(screen -> screen.pause().stop().destroy());
        services.values().forEach(ServiceController::destroy);
        // The core is a shared singleton. Stopping it keeps a core left running by one test from
        // affecting the next.
        V2RayServiceManager.INSTANCE.getCore().stop();
        backend.stop();
    }

    private void edit(String from, String to) throws Exception {
        // A plain text replace over the whole JSON. If from is absent the file stays unchanged,
        // and the test fails later at its own assertions rather than here.
        Files.writeString(data, Files.readString(data).replace(from, to));
    }

    /**
     * Builds whichever activity class the intent's component names, so intents the app started can
     * be opened as they are. A null intent fails here rather than at getComponent.
     */
    private <T extends Activity> T open(Intent intent) throws Exception {
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        screens.add(screen);
        return screen.setup().get();
    }

    private MainActivity openMain() throws Exception {
        main = open(new Intent(app, MainActivity.class));
        // 500 ms of looper time lets the work the screen posts at start run before the test acts.
        Drive.idle(500);
        return main;
    }

    private View view(Object screen, String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        // Dialog and Activity share no findViewById supertype, hence the branch on the screen's
        // type.
        return screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
    }

    private void click(Object screen, String name) throws Exception {
        view(screen, name).performClick();
        Drive.idle(300);
    }

    /** A finger on the middle of the named view of the main screen, as the window delivers it. */
    private void touch(String name) throws Exception {
        View label = view(main, name);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // The centre of the view in window coordinates: for example, a 200 by 40 label at (10,
        // 300) is touched at (110, 320).
        float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Going through the decor view instead of performClick tests that the touch actually
            // reaches the card's handler at that point, past whatever lies over the label.
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        Drive.idle(300);
    }

    private String text(String name) {
        return ((TextView) view(main, name)).getText().toString();
    }

    private Intent runStartedServices(Class<? extends Service> wanted) throws Exception {
        return Drive.runStartedServices(services, wanted);
    }

    /** Idles, running the services the app starts meanwhile (the server test's V2RayTestService). */
    private void idleWithServices(long ms) throws Exception {
        // Advances in 100 ms steps, so 3000 ms means 30 steps, each followed by running any
        // service started in that step. Service.class matches any service.
        for (long t = 0; t < ms; t += 100) {
            Drive.idle(100);
            runStartedServices(Service.class);
        }
    }

    private boolean broadcastSent(int key) {
        // True if any broadcast so far carries an int extra "key" equal to key. A missing extra
        // reads as 0, so key 0 would match every broadcast that lacks it.
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getIntExtra("key", 0) == key);
    }

    @Test
    public void theScreenFollowsTheServiceReplies() throws Exception {
        Drive.vpn(true);
        ConfigImporter.importConfig(LOCAL, "", true);
        AppPrefs.setConnectionTimer(42);
        // The core is started before the screen opens, so the screen must learn the running state
        // by asking the service.
        V2RayServiceManager.startV2Ray(app, true);
        runStartedServices(V2RayVpnService.class);

        // The VPN runs already: asked for its state, the service answers 11, and the count goes on from the saved one.
        openMain();
        assertEquals(app.getString(R.string.connected), text("tvStatus"));
        // The timer service starts with the saved 42 as its time extra instead of counting from
        // zero.
        assertEquals(42, runStartedServices(ConnectionTimerService.class).getIntExtra(ConnectionTimerService.TIME_EXTRA, 0));

        // Stopped elsewhere (41): disconnected, the timer stops.
        V2RayServiceManager.sendMsgToService(app, 4);
        Drive.idle(300);
        assertEquals(app.getString(R.string.not_connected), text("tvStatus"));
        // The stop of the timer service is recorded as the next stopped service.
        assertEquals(ConnectionTimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // A server the core can't start: the connect broadcast shows connected until the start fails (32).
        ConfigImporter.importConfig("{\"log\":{}}", "", true);
        // The same broadcast the connecting flow sends. The label changes on the broadcast itself,
        // before the service has tried to start.
        app.sendBroadcast(new Intent("chulkvpnconnectV2rayBroadCastIntentFilter"));
        Drive.idle(300);
        assertEquals(app.getString(R.string.connected), text("tvStatus"));
        runStartedServices(V2RayVpnService.class);
        Drive.idle(300);
        assertEquals(app.getString(R.string.not_connected), text("tvStatus"));

        // The screen closes for good: no receiver of the replies is left.
        screens.remove(0).pause().stop().destroy();
        // After destroy, no registered receiver is left for the service's reply action.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction("com.chekvpn.vpn2024.action.activity")));
    }

    @Test
    public void connectAsksForTheVpnThenConnectsTheSelectedServerAndTheTimerRuns() throws Exception {
        ConfigImporter.importConfig(LOCAL, "", true);
        openMain();
        view(main, "lottieConnect").performClick();
        Intent permission = shadowOf(app).getNextStartedActivity();
        // The VPN permission request has no component, unlike the app's own screens.
        assertNull(permission.getComponent());
        // The user allows the VPN in Android's dialog.
        Drive.vpn(true);
        // Hands RESULT_OK to the main screen as Android's dialog would once the user allows the
        // VPN.
        shadowOf(main).receiveResult(permission, Activity.RESULT_OK, null);
        ConnectingActivity connecting = open(Drive.nextStarted(1000));
        // The connecting screen's main button is what actually starts the connection and the
        // timer.
        click(connecting, "btnMain");

        assertNotNull(runStartedServices(ConnectionTimerService.class));
        Drive.idle(300);
        assertTrue(V2RayServiceManager.INSTANCE.getCore().isRunning());
        assertEquals(app.getString(R.string.connected), text("tvStatus"));
        // The timer counts real time, not looper time, so the test sleeps. After 1.5 s the label
        // reads a seconds value from 1 to 9.
        Thread.sleep(1500);
        Drive.idle(100);
        assertTrue(text("tvTimer").matches("00:00:0[1-9]"));
    }

    @Test
    public void disconnectStopsTheVpnAfterTheDisconnectAd() throws Exception {
        Drive.vpn(true);
        ConfigImporter.importConfig(LOCAL, "", true);
        // Ads by VPN, an active disconnect interstitial and a unit name make the disconnect go
        // through an ad.
        AppPrefs.setLoadAdsByVpn(true);
        AppPrefs.setIntDisActive(true);
        AppPrefs.setInterstitialDisconnectAdUnit("interstitial-disconnect-unit");
        openMain();
        app.sendBroadcast(new Intent("chulkvpnconnectV2rayBroadCastIntentFilter"));
        runStartedServices(V2RayVpnService.class);
        Drive.idle(300);

        click(main, "lottieConnect");
        // Disconnecting first opens DisConnectingActivity instead of stopping the core at once.
        assertEquals(DisConnectingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The disconnecting screen is done: the "ByVPN" interstitial shows, and its dismissal disconnects.
        app.sendBroadcast(new Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"));
        Drive.idle(300);
        assertEquals(app.getString(R.string.not_connected), text("tvStatus"));
        assertFalse(V2RayServiceManager.INSTANCE.getCore().isRunning());
        // The dismissal also records a nonzero time under "disconnect" in the package's timer
        // preferences.
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_timers", 0).getLong("disconnect", 0) > 0);

        // Without an ad (ads not by VPN) the stop disconnects at once.
        AppPrefs.setLoadAdsByVpn(false);
        app.sendBroadcast(new Intent("chulkvpnconnectV2rayBroadCastIntentFilter"));
        runStartedServices(V2RayVpnService.class);
        Drive.idle(300);
        assertEquals(app.getString(R.string.connected), text("tvStatus"));
        app.sendBroadcast(new Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"));
        Drive.idle(300);
        assertEquals(app.getString(R.string.not_connected), text("tvStatus"));
    }

    @Test
    public void theChosenServerIsShownImportedAndConnected() throws Exception {
        openMain();
        click(main, "serverRow");
        // The server row opens the server list screen. Its choice then comes back as an RxBus
        // event, published below as the list would.
        assertEquals(ServerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        RxBus.publish(new ServerSelectedEvent(new ServerItem("Finland", "Finland 1", "0", "", "0", LOCAL)));
        assertEquals("Finland", text("tvCountry"));
        assertEquals("Finland 1", text("tvServer"));
        // The chosen country is kept in AppPrefs, and the link's host is found in the raw config
        // saved in MMKV.
        assertEquals("Finland", AppPrefs.getPrefs().getString("LOCATION_NAME", null));
        assertTrue(MmkvManager.INSTANCE.decodeSelectedServerRaw().contains("\"127.0.0.1\""));
        // 500 ms later the screen connects to it: Android asks for the VPN permission first.
        Drive.idle(400);
        // The connect is posted 500 ms after the choice: at 400 ms nothing has started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        Drive.idle(200);
        // By 600 ms the permission intent, which has no component, has been started.
        assertNull(shadowOf(app).getNextStartedActivity().getComponent());

        // The server list's auto button: the search starts.
        RxBus.publish(new RefreshEvent());
        // A RefreshEvent starts the server search, and its progress dialog shows the fetching
        // message.
        assertEquals(app.getString(R.string.fetching_servers), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aCustomJsonConfigIsImported() throws Exception {
        openMain();
        String json = "{\"log\":{\"loglevel\":\"warning\"},\"outbounds\":[{\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":\"127.0.0.1\",\"port\":443}]}}]}";
        RxBus.publish(new ServerSelectedEvent(new ServerItem("Local", "Local 1", "0", "", "0", json)));
        // A JSON config is stored exactly as given, unlike a link, which is turned into a config.
        assertEquals(json, MmkvManager.INSTANCE.decodeSelectedServerRaw());
        // The post task reads the list again: the server is in it.
        Drive.idle(600);
        // After the post task runs, the imported server is the first saved guid and sits at index
        // 0 in the view model's list.
        assertEquals(0, main.getViewModel().indexOfServer(MmkvManager.loadServerGuids().get(0)));
    }

    @Test
    public void theAutoSearchSelectsTheServerThatAnswers() throws Exception {
        // Port 0 makes the OS pick a free port. The open socket is the only thing that answers,
        // and try-with-resources closes it after the test. The edit below turns Germany 1 into a
        // JSON config pointing at it.
        try (ServerSocket server = new ServerSocket(0)) {
            // Germany 1 as a JSON config at a port this test opens; the others don't answer.
            edit("vless://5f1c2a3e-8b4d-4e6f-9a0b-1c2d3e4f5a6b@de1.backend.example:443?encryption=none&security=tls&type=tcp#Germany%201",
                    "{\\\"outbounds\\\":[{\\\"protocol\\\":\\\"vless\\\",\\\"settings\\\":{\\\"vnext\\\":[{\\\"address\\\":\\\"127.0.0.1\\\",\\\"port\\\":" + server.getLocalPort() + "}]}}]}");
            openMain();
            click(main, "ivAutoServer");
            Dialog dialog = ShadowDialog.getLatestDialog();
            idleWithServices(3000);
            // The search is still running after 3 s and has finished by 8 s.
            assertTrue(dialog.isShowing());
            idleWithServices(5000);
            assertFalse(dialog.isShowing());
            // The selected server is the one at this test's port, and five servers are saved from
            // the backend's list.
            assertTrue(MmkvManager.INSTANCE.decodeSelectedServerRaw().contains("\"port\":" + server.getLocalPort()));
            assertEquals(5, MmkvManager.loadServerGuids().size());
            assertEquals("Finland", text("tvCountry"));
        }
    }

    @Test
    public void theAutoSearchTriesThreeTimesMoreThenSaysItFailed() throws Exception {
        openMain();
        click(main, "ivAutoServer");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no server answering, the dialog is still up at 19 s and gone by 22 s, ending with
        // the network error toast.
        Drive.idle(19000);
        assertTrue(dialog.isShowing());
        Drive.idle(3000);
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

        // No servers at all.
        Files.writeString(data, "{\"operators\":[]}");
        click(main, "ivAutoServer");
        Drive.idle(1000);
        assertEquals(app.getString(R.string.dialog_fetching_servers_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTouchOnACardsLabelReachesTheCardsAction() throws Exception {
        AppPrefs.setRewActive(true);
        // An empty reward unit loads no ad, so the reward card ends in the unavailable toast.
        AppPrefs.setRewardAdUnit("");
        openMain();
        touch("tvReward");
        assertEquals("This option is not available for now!", ShadowToast.getTextOfLatestToast());
        touch("tvAutoServer");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFcmTokenReachesTheBackend() throws Exception {
        openMain();
        Drive.idle(1000);
        // Exactly one token reaches the backend, the one Firebase Messaging hands out.
        assertEquals(List.of(FirebaseMessaging.getInstance().getToken().getResult()), backend.tokens());
    }

    @Test
    public void anUnreachableBackendTakesTheFcmErrorBranch() throws Exception {
        // An unknown host makes the token request fail, and that failure ends in the network error
        // toast.
        AppPrefs.setBaseUrl("https://nowhere.backend.example");
        openMain();
        Drive.idle(1000);
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttpErrorOfTheBackendIsLogged() throws Exception {
        // This path is answered with an HTTP error, which is logged under the FirebaseCrashlytics
        // tag instead of shown.
        AppPrefs.setBaseUrl("https://api.backend.example/missing/");
        openMain();
        Drive.idle(1000);
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(log -> log.msg.contains("HttpException")));
    }

    @Test
    public void theRewardDoublesTheLimit() throws Exception {
        // Clears the recorded analytics events so that only this test's events are checked below.
        FirebaseAnalytics.getInstance(app).events.clear();
        AppPrefs.setRewActive(true);
        AppPrefs.setUserConnectionLimit(380);
        // No ad (an empty unit loads none): the error is shown and the sheet closes.
        AppPrefs.setRewardAdUnit("");
        openMain();
        click(main, "ivWatchAd");
        assertEquals("This option is not available for now!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AppPrefs.setRewardAdUnit("rewarded-unit");
        // Opening the screen again makes it read the new reward unit at start. The first screen
        // stays in screens until tearDown.
        openMain();
        click(main, "ivWatchAd");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The reward doubles the limit: 380 becomes 760.
        assertEquals(760, AppPrefs.getUserConnectionLimitIncreased());
        assertEquals(View.INVISIBLE, view(main, "ivWatchAd").getVisibility());
        assertTrue(broadcastSent(1003));
        assertEquals(app.getString(R.string.reward_limit_extended), ShadowToast.getTextOfLatestToast());
        // The reward also records a nonzero time under "reward" in the timer preferences.
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_timers", 0).getLong("reward", 0) > 0);
        // The ad's own callback from its load still hears the show and the dismissal.
        assertEquals(List.of("RewIntDisAdShowedFullScreenContent8.2", "RewIntDisAdDismissedFullScreenContent8.2"),
                FirebaseAnalytics.getInstance(app).events.stream().map(e -> e.first).filter(e -> e.matches("RewIntDisAd(Showed|Dismissed).*")).toList());
        assertEquals(app.getString(R.string.welcome_back), ((TextView) view(sheet, "tvSubheading")).getText().toString());
    }

    @Test
    public void theMenusShareLinkAndReport() throws Exception {
        AppPrefs.setPolicyLink("https://api.backend.example/privacy");
        AppPrefs.setEmailAddress("support@backend.example");
        openMain();
        // The geosite and geoip files are in the app's files directory once the screen has
        // started.
        assertTrue(new File(app.getFilesDir(), "geosite.dat").exists() && new File(app.getFilesDir(), "geoip.dat").exists());

        click(main, "ivShare");
        // Share goes through a chooser, so the text is in the intent wrapped in EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.chekvpn.vpn2024"));

        click(main, "ivHeaderLogo");
        // The logo's dialog must be confirmed before the policy link opens.
        click(ShadowDialog.getLatestDialog(), "btnConfirm");
        assertEquals("https://api.backend.example/privacy", shadowOf(app).getNextStartedActivity().getDataString());

        click(main, "menuItem4");
        Dialog report = ShadowDialog.getLatestDialog();
        // Option 2 sends the fixed text from R.string.text_10. Option 4, below, sends the message
        // typed into the box.
        click(report, "optionLayout2");
        click(report, "btnSupportSend");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals("mailto:support@backend.example", mail.getDataString());
        assertEquals(app.getString(R.string.text_10), mail.getStringExtra(Intent.EXTRA_TEXT));

        click(main, "menuItem4");
        report = ShadowDialog.getLatestDialog();
        click(report, "optionLayout4");
        ((TextView) view(report, "etSupportMessage")).setText("It stops at night");
        click(report, "btnSupportSend");
        assertEquals("It stops at night", shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void languageUpdateAndExit() throws Exception {
        openMain();
        click(main, "ivLanguage");
        androidx.appcompat.app.AlertDialog languages = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing item 1 switches the language, and the screen is recreated.
        languages.getListView().performItemClick(null, 1, 1);
        Drive.idle(300);
        // Recreation swaps the activity inside the same controller, so the new MainActivity is
        // fetched from it.
        main = (MainActivity) screens.get(0).get();
        // The status label now shows the chosen language's text.
        assertEquals("متصل نیست", text("tvStatus"));
        // Sets the language back to "en" for the rest of the test.
        com.oblavel.bitbak2024.app.App.AppContextHolder.INSTANCE.setLanguage("en");

        click(main, "backButton");
        click(ShadowDialog.getLatestDialog(), "btnConfirm");
        // Back asks for confirmation, and confirming finishes the screen.
        assertTrue(main.isFinishing());

        // A newer version: the update sheet opens at start, and its button opens the update link.
        AppPrefs.setAppVersion(8.3f);
        AppPrefs.setUpdateLink("https://play.google.com/store/apps/details?id=com.chekvpn.vpn2024");
        openMain();
        click(ShadowDialog.getLatestDialog(), "btnNoticeOk");
        assertEquals("https://play.google.com/store/apps/details?id=com.chekvpn.vpn2024", shadowOf(app).getNextStartedActivity().getDataString());
        // Here main is the newly opened screen. Following the update link finishes it as well.
        assertTrue(main.isFinishing());
    }
}

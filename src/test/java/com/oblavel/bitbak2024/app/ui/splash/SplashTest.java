/*
 * Tests the routes SplashActivity takes from a launcher start into PrivacyActivity, MainActivity
 * or SecondSplashActivity, with its consent, VPN permission and update dialogs. Each test that
 * needs the backend builds a StandInBackend from the stubs JSON with its own changes, launches the
 * splash by the package's launcher intent, and follows the started intents through open. Screens
 * are kept in screens, and open destroys finished ones before building the next. tearDown ends the
 * rest, stops any backend, and resets the consent answer, the default time zone and the thread's
 * uncaught-exception handler, because tests change all of them. Dialogs are found by polling for
 * the latest showing one, and clicks idle the main looper so their effects run before asserting.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.oblavel.bitbak2024.app.ui.privacy.PrivacyActivity;
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;
import com.oblavel.bitbak2024.app.ui.smartsplash.SmartConnectRunnable;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService;
import com.tencent.mmkv.MMKV;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import ads.AdStore;
import app.prefs.AppPrefs;
import backend.StandInBackend;
import kotlin.jvm.internal.Ref;
import run.Drive;
import util.MmkvManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** The routes from the launcher: consent, privacy, the VPN permission and update dialogs, the smart splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Captured when the test instance is made, before any test sets Asia/Tehran, so tearDown can
     * put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Stays null in tests that never call backend, hence the null check in tearDown.
     */
    private StandInBackend backend;

    @Before
    public void setUp() {
        Drive.deviceId();
    }

    @After
    public void tearDown() {
        screens.forEach(screen -> screen.pause().stop().destroy());
        if (backend != null) {
            backend.stop();
        }
        // Puts the consent answer back to NOT_REQUIRED with no delay so a REQUIRED answer can't
        // leak into the next test.
        ConsentInformation.answer(ConsentInformation.ConsentStatus.NOT_REQUIRED, 0);
        TimeZone.setDefault(zone);
        // null hands uncaught exceptions back to the thread group's default handling, undoing the
        // handler one test installs.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /** The stand-in backend, answering from a copy of its data file with the test's changes. */
    private void backend(Consumer<JsonObject> change) throws Exception {
        // The stubs file is only read; each call writes the changed copy to a new temp file.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/backend.json"))).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("backend", ".json");
        Files.writeString(file, data.toString());
        backend = new StandInBackend(file, 443);
    }

    private static JsonObject section(JsonObject data, String... path) {
        for (String name : path) {
            // Walks nested objects by name; an unknown name gives null and the next step throws
            // NullPointerException.
            data = data.getAsJsonObject(name);
        }
        return data;
    }

    /** Smart mode from the first launch on (the launch count is 0), for an Iranian user or not. */
    private static void smart(JsonObject data, boolean iranian) {
        section(data, "advertise").addProperty("isIranian", iranian);
        // Both intervals are 0, so a launch count of 0 is not below either of them and smart mode
        // stays on.
        section(data, "settingsConfig", "settings", "config").addProperty("intSmartConInterval", 0);
        section(data, "settingsConfig", "settings", "config").addProperty("intSmartDisconnectInterval", 0);
    }

    /** Builds the activity that the intent names, as Android would, after destroying the finished ones. */
    private <T extends Activity> T open(Intent intent, Class<T> expected) {
        // Fails at once if the started intent names a different activity than the test expects.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The predicate ends each finished screen as a side effect; destroy() returns the
        // controller, which is never null, so exactly the finished screens are removed.
        screens.removeIf(screen -> screen.get().isFinishing() && screen.pause().stop().destroy() != null);
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private Intent launcher() {
        // The package manager resolves the package's MAIN/LAUNCHER intent, which the tests expect
        // to name SplashActivity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private SplashActivity launch() {
        return open(launcher(), SplashActivity.class);
    }

    private static void assertStarts(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    private Dialog dialogAfter(Dialog previous) throws InterruptedException {
        // Polls up to 200 times at 100 ms, about 20 s, until the latest dialog is both new and
        // showing; passing null accepts the first showing dialog. If none appears, whatever is
        // latest is returned.
        for (int t = 0; t < 200 && (ShadowDialog.getLatestDialog() == previous || !ShadowDialog.getLatestDialog().isShowing()); t++) {
            Drive.idle(100);
        }
        return ShadowDialog.getLatestDialog();
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private void click(Dialog dialog, String view) {
        dialog.findViewById(id(view)).performClick();
        // Runs what the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(Window window, String view) {
        return ((TextView) window.findViewById(id(view))).getText().toString();
    }

    private void vpnRunning() {
        ActivityManager.RunningServiceInfo vpn = new ActivityManager.RunningServiceInfo();
        vpn.service = new ComponentName(app, V2RayVpnService.class);
        // Reports V2RayVpnService as running through the ActivityManager shadow.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(vpn));
    }

    private long events(String name) {
        // Counts the entries in the events list whose first element equals the name.
        return FirebaseAnalytics.getInstance(app).events.stream().filter(event -> event.first.equals(name)).count();
    }

    @Test
    public void aColdStartStoresTheAnswersAndOnlyTheFirstLaunchGoesThroughPrivacy() throws Exception {
        // No changes: the backend answers with the stubs data as it is.
        backend(data -> { });
        launch();
        Activity privacy = open(Drive.nextStarted(20000), PrivacyActivity.class);
        // domain.txt can't be fetched here, so the address falls back to the one the code names.
        assertEquals("https://api.backend.example", AppPrefs.getBaseUrl());
        assertEquals("interstitial-smart-connect-unit", AppPrefs.getInterstitialSmartConnectAdUnit());
        assertFalse(AppPrefs.getIsIranianUser());
        assertFalse(AppPrefs.getLoadAdsByVpn());
        assertTrue(AppPrefs.getAppOpenActive());
        // The advertise answer turns smart mode on; a launch count below its intervals turns it off again.
        assertFalse(AppPrefs.getSmartActive());
        privacy.findViewById(id("txtAccept")).performClick();
        // Accepting on the privacy screen starts MainActivity.
        assertStarts(MainActivity.class, Drive.nextStarted(1000));
        // The second launch goes to MainActivity without passing through privacy.
        launch();
        assertStarts(MainActivity.class, Drive.nextStarted(20000));
        // Each launch after the first counts towards the smart intervals.
        assertEquals(1, AppPrefs.getAppLaunchCount());
    }

    @Test
    public void aSplashLeftWhileItWaitsOpensNothing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        backend(data -> { });
        // The user leaves during the settings fetch, then, on the next launch, while the redirect waits its 200 ms.
        SplashActivity splash = launch();
        // Waits until the status reads lbl_awaiting, the settings fetch, before destroying the
        // splash.
        for (int t = 0; t < 200 && !app.getString(R.string.lbl_awaiting).equals(text(splash.getWindow(), "tvSplashStatus")); t++) {
            Drive.idle(100);
        }
        screens.remove(0).pause().stop().destroy();
        launch();
        // Waits until the interstitial unit is stored, which means the settings have been
        // answered, then leaves during the wait.
        for (int t = 0; t < 200 && AppPrefs.getInterstitialSmartConnectAdUnit() == null; t++) {
            Drive.idle(100);
        }
        screens.remove(0).pause().stop().destroy();
        assertNull(Drive.nextStarted(1000));
        // No exception from the left splashes reached the handler installed above.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void withoutANetworkTheSplashSaysSoAndStays() throws Exception {
        // With no active network, connectivity checks see the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        // Nothing is started within 3 s.
        assertNull(Drive.nextStarted(3000));
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheVpnRunningTheSplashGoesStraightToMainAfterAnAppOpenAdExceptOnTheFirstLaunch() throws Exception {
        vpnRunning();
        launch();
        assertStarts(MainActivity.class, Drive.nextStarted(2000));
        assertFalse(AppPrefs.getConnectionStatus());
        // What an earlier start stored from the settings config.
        AppPrefs.setAppOpenAdUnit("app-open-unit");
        AppPrefs.setAppOpenActive(true);
        // Taken as a baseline because the events list is not cleared between launches.
        long shown = events("AppOpenAdShowedFullScreenContent8.2");
        launch();
        // With the unit set, this launch adds no shown event; after resetFirstTimeLaunch the next
        // launch shows and dismisses exactly one ad.
        assertStarts(MainActivity.class, Drive.nextStarted(2000));
        assertEquals(shown, events("AppOpenAdShowedFullScreenContent8.2"));
        AppPrefs.resetFirstTimeLaunch();
        launch();
        assertStarts(MainActivity.class, Drive.nextStarted(2000));
        assertEquals(shown + 1, events("AppOpenAdShowedFullScreenContent8.2"));
        assertEquals(shown + 1, events("AppOpenAdDismissedFullScreenContent8.2"));
    }

    /** Consent is found required after delayMs; the user consents on the form, whose dismissal goes on. */
    private void consentShownAfter(long delayMs) throws Exception {
        // Consent answers REQUIRED after delayMs.
        ConsentInformation.answer(ConsentInformation.ConsentStatus.REQUIRED, delayMs);
        backend(data -> { });
        launch();
        open(Drive.nextStarted(20000), PrivacyActivity.class);
        // The form ends with consent OBTAINED, and the route still goes on to privacy.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
    }

    @Test
    public void aRequiredConsentShowsTheFormAndItsDismissalGoesOn() throws Exception {
        consentShownAfter(0);
    }

    @Test
    public void aConsentAnswerThatComesLateIsWaitedForThenItsFormShows() throws Exception {
        // The answer comes after the splash is ready; the splash waits 5 s for it once.
        consentShownAfter(4000);
    }

    @Test
    public void aRefusedVpnPermissionAsksAgainAndAGrantedOneGoesOn() throws Exception {
        // Android has not been asked for the VPN yet.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        // With the zone set to Asia/Tehran and isIranian true, smart mode is on from this first
        // launch.
        backend(data -> smart(data, true));
        SplashActivity splash = launch();
        Dialog dialog = dialogAfter(null);
        assertEquals(app.getString(R.string.vpn_permission_message),
                text(dialog.getWindow(), "tvPermissionMessage"));
        click(dialog, "btnPermissionAllow");
        // Hands the intent started by Allow back to the splash as a cancelled result.
        shadowOf(splash).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        Dialog again = dialogAfter(dialog);
        // A cancelled result builds a new dialog rather than reshowing the old one.
        assertNotSame(dialog, again);
        click(again, "btnPermissionAllow");
        // An OK result lets the splash go on.
        shadowOf(splash).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Smart mode on a first launch: the smart splash.
        assertStarts(SecondSplashActivity.class, Drive.nextStarted(2000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void thePermissionDialogsFirstButtonExitsAndTheSecondOpensTheSmartSplashWhenTheVpnIsAllowed() throws Exception {
        // A null prepare result means VpnService.prepare reports the permission as already given.
        ShadowVpnService.setPrepareResult(null);
        SplashActivity splash = launch();
        // The dialog is opened directly through the companion rather than by the launch route.
        SplashActivity.Companion.openPermissionDialog(splash);
        click(ShadowDialog.getLatestDialog(), "btnPermissionAllow");
        assertStarts(SecondSplashActivity.class, shadowOf(app).getNextStartedActivity());
        SplashActivity.Companion.openPermissionDialog(splash);
        click(ShadowDialog.getLatestDialog(), "btnPermissionExit");
        // Exit closes the dialog and finishes the splash.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theUpdateDialogsButtonOpensTheStorePageAndEndsTheSplash() throws Exception {
        // showDialog true makes the advertise answer ask for an update.
        backend(data -> section(data, "advertise").addProperty("showDialog", true));
        Dialog dialog = null;
        // Runs twice, with no stored link and then with a set one; passing the previous dialog to
        // dialogAfter makes the second pass wait for a new one.
        for (String link : new String[]{null, "https://play.google.com/store/apps/details?id=com.chekvpn.vpn2024"}) {
            AppPrefs.setGooglePlayLink(link);
            SplashActivity splash = launch();
            dialog = dialogAfter(dialog);
            assertEquals(app.getString(R.string.update_message),
                    text(dialog.getWindow(), "tvMessage"));
            click(dialog, "btnUpdate");
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // With no stored link the store intent uses the address this test expects; a set link
            // is used as it is.
            assertEquals(link == null ? "https://play.google.com/store/apps/details?id=com.example.app" : link, store.getDataString());
            assertFalse(dialog.isShowing());
            assertTrue(splash.isFinishing());
        }
    }

    /** Installs an app whose activity opens https links. */
    private void installBrowser(String pkg) throws Exception {
        ComponentName browser = new ComponentName(pkg, pkg + ".Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // The ACTION_VIEW, DEFAULT and https filter makes https view intents resolve to this
        // component.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void aNotificationLinkOpensInTheAppItNamesOrElseInAnyBrowser() throws Exception {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the link needs the browser installed above.
        shadowOf(app).checkActivities(true);
        installBrowser("org.example.browser");
        backend(data -> { });
        SplashActivity splash = open(launcher().putExtra("link_from_notf", "https://example.org/news"), SplashActivity.class);
        assertStarts(PrivacyActivity.class, Drive.nextStarted(20000));
        // The link is opened after privacy, with no package set, so any browser may take it.
        Intent link = Drive.nextStarted(2000);
        assertEquals("https://example.org/news", link.getDataString());
        assertNull(link.getPackage());
        // A second browser is installed, under the package name that openUrl is then expected to
        // target.
        installBrowser("com.android.chrome");
        SplashActivity.Companion.openUrl(splash, "https://example.org/news");
        assertEquals("com.android.chrome", shadowOf(app).getNextStartedActivity().getPackage());
    }

    @Test
    public void theSmartSplashTypesItsTextShowsTheConnectAdKeepsTheDisconnectAdThenTheSplashGoesOn() throws Exception {
        // Cleared so the non-null check later shows an interstitial was loaded during this test.
        AdStore.setInterstitial(null);
        backend(data -> smart(data, false));
        SplashActivity splash = launch();
        Intent smart = Drive.nextStarted(20000);
        SecondSplashActivity second = open(smart, SecondSplashActivity.class);
        // 25 s lets the question and answer finish typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        List<String> pairs = List.of(
                app.getString(R.string.second_splash_q1) + "/" + app.getString(R.string.second_splash_answer1),
                app.getString(R.string.second_splash_q2) + "/" + app.getString(R.string.second_splash_answer2),
                app.getString(R.string.second_splash_q3) + "/" + app.getString(R.string.second_splash_answer3));
        // The shown question and answer are one of the three matching pairs.
        assertTrue(pairs.contains(text(second.getWindow(), "tvQuestion") + "/" + text(second.getWindow(), "tvAnswer")));
        // The ticker (every 3 s) shows the loaded connect ad; the show time is kept.
        Drive.idle(8000);
        // The connect ad's show time is stored under smart in the timers preferences.
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_timers", 0).getLong("smart", 0) > 0);
        assertNotNull(AdStore.getInterstitial());
        assertTrue(second.isFinishing());
        // Once the smart splash has finished, a cancelled result sends the splash on to privacy.
        shadowOf(splash).receiveResult(smart, Activity.RESULT_CANCELED, null);
        assertStarts(PrivacyActivity.class, Drive.nextStarted(2000));
    }

    @Test
    public void theSmartConnectTickerGivesUpAtTick12WhenNoAdIsReady() {
        // Opened directly, with no backend and no ad loaded.
        SecondSplashActivity second = open(new Intent(app, SecondSplashActivity.class), SecondSplashActivity.class);
        AppPrefs.setSmartActive(true);
        // Handed over as startAdFlow does: (activity, smartConnectStatus, timerStatus, counter); no ad is ready.
        Ref.BooleanRef smartConnectStatus = new Ref.BooleanRef();
        smartConnectStatus.element = true;
        Ref.IntRef counter = new Ref.IntRef();
        // The third argument is timerStatus, starting false.
        SmartConnectRunnable tick = new SmartConnectRunnable(second, smartConnectStatus, new Ref.BooleanRef(), counter);
        // After 11 ticks with no ad, smart mode is still on.
        for (int i = 0; i < 11; i++) {
            tick.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPrefs.getSmartActive());
        // The 12th tick gives up; after the 300 ms idle one more tick finds the counter reset to
        // 0, smart mode off and the screen finishing.
        tick.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tick.run();
        assertEquals(0, counter.element);
        assertFalse(AppPrefs.getSmartActive());
        assertTrue(second.isFinishing());
    }

    @Test
    public void theIranianSmartSplashStartsTheVpnOnASmartConfigThenTheAdFlow() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        Drive.vpn(true);
        backend(data -> smart(data, true));
        SplashActivity splash = launch();
        Intent smart = Drive.nextStarted(20000);
        SecondSplashActivity second = open(smart, SecondSplashActivity.class);
        Intent vpn = null;
        // Polls up to 50 times at 100 ms for the started VPN service.
        for (int t = 0; t < 50 && vpn == null; t++) {
            Drive.idle(100);
            vpn = shadowOf(app).getNextStartedService();
        }
        assertEquals(V2RayVpnService.class.getName(), vpn.getComponent().getClassName());
        List<String> servers = MmkvManager.loadServerGuids();
        // Exactly one server config is stored, and it is the selected one, with remarks starting
        // "Smart ".
        assertEquals(1, servers.size());
        assertEquals(servers.get(0), MMKV.mmkvWithID("MAIN").decodeString("SELECTED_SERVER"));
        assertTrue(MmkvManager.decodeServerConfig(servers.get(0)).getRemarks().startsWith("Smart "));
        // Runs the service's start command by hand so its start path runs here.
        Robolectric.buildService(V2RayVpnService.class, vpn).create().startCommand(0, 1);
        Drive.idle(500);
        assertFalse(AppPrefs.getConnectionStatus());
        // 3 s later the ad flow starts again, and its ticker shows the connect ad.
        Drive.idle(10000);
        assertTrue(second.isFinishing());
        shadowOf(splash).receiveResult(smart, Activity.RESULT_CANCELED, null);
        assertStarts(PrivacyActivity.class, Drive.nextStarted(2000));
        // The smart splash has connected the user: the VPN stays on.
        assertFalse(AppPrefs.getConnectionStatus());
    }
}

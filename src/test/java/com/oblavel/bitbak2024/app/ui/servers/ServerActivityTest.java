/*
 * Tests the server list screen under Robolectric against a StandInBackend that answers from a
 * temporary copy of the stubs JSON, which each test may change through edit before any screen
 * fetches. Screens open in one of two ways. fromMain clicks the main screen's server row and keeps
 * that main screen so the result of a pick can be checked on it. list opens the list directly.
 * Every controller built goes into opened so tearDown can end it before the backend stops. Rows
 * and signal icons are found by walking the decor view for shown views with a given id name, so
 * hidden views are not counted.
 */
package com.oblavel.bitbak2024.app.ui.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.prefs.AppPrefs;
import backend.StandInBackend;
import events.RefreshEvent;
import events.RxBus;
import io.reactivex.rxjava3.disposables.Disposable;
import run.Drive;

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

/** The server list as the main screen opens it, answered by the stand-in backend from the test's own data copy. */
@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backend reads from this file, so a change written by edit before a screen opens is in
     * that screen's answer.
     */
    private Path data;
    private StandInBackend backend;
    private MainActivity main;
    /**
     * Kept in build order; open returns the last entry, and tearDown ends them all.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh temp file for each test keeps edits out of the stubs file and out of other
        // tests.
        data = Files.createTempFile("backend", ".json");
        // REPLACE_EXISTING is needed because createTempFile has already made the empty file;
        // without it the copy throws FileAlreadyExistsException.
        Files.copy(Path.of("stubs/backend/backend.json"), data, StandardCopyOption.REPLACE_EXISTING);
        backend = new StandInBackend(data, 443);
        // Set before any screen opens; the tests that expect btnAuto to be visible rely on auto
        // connect being on.
        AppPrefs.setBaseUrl("https://api.backend.example");
        AppPrefs.setAutoConnect(true);
    }

    /** The screens end, so that none left from a test (the main screen's auto search) runs into the next. */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> screen : opened) {
            // Ends each screen in lifecycle order, pause then stop then destroy.
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the same helper opens whatever activity
        // the main screen started; setup() drives it through create, start and resume, and the
        // cast is unchecked, hence the suppression.
        opened.add(Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        return (T) opened.get(opened.size() - 1).get();
    }

    private int id(String name) {
        // Ids are resolved by name at run time from the app's resources; getIdentifier returns 0
        // for an unknown name.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private void edit(Consumer<JsonObject> change) throws Exception {
        // Parses the whole file, lets change mutate the object in place, then writes it back as
        // compact JSON.
        JsonObject json = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        change.accept(json);
        Files.writeString(data, json.toString());
    }

    /** Opens the list from the main screen's server button, once the backend has answered. */
    private ServerActivity fromMain() throws Exception {
        main = open(new Intent(app, MainActivity.class));
        // The click is expected to start ServerActivity, and nextStarted picks up that intent for
        // open.
        main.findViewById(id("serverRow")).performClick();
        ServerActivity servers = open(Drive.nextStarted(1000));
        Drive.idle(2000);
        return servers;
    }

    /** Opens the list with the intent the main screen sends. */
    private ServerActivity list() throws Exception {
        ServerActivity servers = open(new Intent(app, ServerActivity.class));
        Drive.idle(2000);
        return servers;
    }

    /** The shown views of that id name under the view, in order. */
    private List<View> shown(View view, String name, List<View> into) {
        // isShown is true only if this view and every ancestor are VISIBLE and attached, so rows
        // in hidden parents are left out.
        if (view.getId() == id(name) && view.isShown()) {
            into.add(view);
        }
        // Depth-first in child order, so matches come back in layout order and index 0 is the
        // first row on screen.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), name, into);
        }
        return into;
    }

    private List<String> rows(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View row : shown(activity.getWindow().getDecorView(), "tvServerName", new ArrayList<>())) {
            texts.add(((TextView) row).getText().toString());
        }
        return texts;
    }

    private int signal(Activity activity, int row) {
        // Throws IndexOutOfBoundsException if fewer signal icons than row + 1 are shown.
        View icon = shown(activity.getWindow().getDecorView(), "icWifi", new ArrayList<>()).get(row);
        // getCreatedFromResId gives the resource the drawable was built from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsAPageOfServersForEachOperatorWithCountries() throws Exception {
        // With this operator added the expected tab count is still 2, which shows that an operator
        // with no countries gets no tab.
        edit(json -> json.getAsJsonArray("operators").add(JsonParser.parseString("{\"operator\":\"Empty\",\"countries\":[]}")));
        ServerActivity servers = fromMain();
        TabLayout tabs = servers.findViewById(id("tabLayout"));
        assertEquals(2, tabs.getTabCount());
        assertEquals("All operators", tabs.getTabAt(0).getText());
        // In these rows 120 gives ic_signal_high and 650 gives ic_signal_medium, as the next
        // assertions check.
        assertEquals(List.of("Germany-cloud1-120", "Germany-cloud3-650", "Netherlands-cloud2-310"), rows(servers));
        assertTrue(((ImageView) servers.findViewById(id("ivCountryFlag"))).getDrawable() != null);
        assertEquals(R.drawable.ic_signal_high, signal(servers, 0));
        assertEquals(R.drawable.ic_signal_medium, signal(servers, 1));
        // Selecting the tab moves the pager; the idle lets the new page bind before its rows are
        // read.
        tabs.selectTab(tabs.getTabAt(1));
        Drive.idle(1000);
        assertEquals("Mobile", tabs.getTabAt(1).getText());
        assertEquals(List.of("Finland-cloud3-870", "Finland-cloud4-240"), rows(servers));
        assertEquals(R.drawable.ic_signal_low, signal(servers, 0));
    }

    @Test
    public void iranianUsersSeeTheOperatorOfEachCloud() throws Exception {
        // For an Iranian user each name's middle part becomes an operator label (WIFI, MTN, MCI,
        // OTHERS) instead of the cloud name, in the same order.
        AppPrefs.setIsIranianUser(true);
        ServerActivity servers = list();
        assertEquals(List.of("Germany-WIFI-120", "Germany-MTN-650", "Netherlands-MCI-310"), rows(servers));
        ((ViewPager2) servers.findViewById(id("viewPager"))).setCurrentItem(1, false);
        Drive.idle(1000);
        assertEquals(List.of("Finland-MTN-870", "Finland-OTHERS-240"), rows(servers));
    }

    @Test
    public void pickingAServerHandsItToTheMainScreenAndCloses() throws Exception {
        // A delay of two digits has its signal icon and can be picked.
        edit(json -> json.getAsJsonArray("operators").get(0).getAsJsonObject().getAsJsonArray("countries").get(0).getAsJsonObject()
                .getAsJsonArray("servers").get(0).getAsJsonObject().addProperty("ping", "85"));
        ServerActivity servers = fromMain();
        // The ping was set to 85 just above, and row 0 still gets the high signal icon.
        assertEquals(R.drawable.ic_signal_high, signal(servers, 0));
        // Clicks the first visible server row.
        shown(servers.getWindow().getDecorView(), "llServer", new ArrayList<>()).get(0).performClick();
        // The choice is published after a short delay.
        assertFalse(servers.isFinishing());
        Drive.idle(300);
        assertTrue(servers.isFinishing());
        // The main screen shows the cloud name of the picked server.
        assertEquals("cloud1", ((TextView) main.findViewById(id("tvServer"))).getText().toString());
    }

    @Test
    public void refreshAsksForAnAutomaticServerAndCloses() throws Exception {
        List<Object> refreshes = new ArrayList<>();
        // The subscription is made before the screen opens so no event is missed, and it is
        // disposed before asserting so later events are not counted.
        Disposable subscription = RxBus.get(RefreshEvent.class).subscribe(refreshes::add);
        ServerActivity servers = fromMain();
        servers.findViewById(id("btnAuto")).performClick();
        subscription.dispose();
        // Exactly one RefreshEvent for one click.
        assertEquals(1, refreshes.size());
        assertTrue(servers.isFinishing());
    }

    @Test
    public void refreshIsHiddenWithoutAutoConnectAndInAnIranianUsersFirstTwoLaunches() throws Exception {
        AppPrefs.setAutoConnect(false);
        assertEquals(View.GONE, list().findViewById(id("btnAuto")).getVisibility());
        AppPrefs.setAutoConnect(true);
        AppPrefs.setIsIranianUser(true);
        // Boundary check: a launch count of 2 still hides the button for an Iranian user, and 3
        // shows it.
        AppPrefs.setAppLaunchCount(2);
        assertEquals(View.GONE, list().findViewById(id("btnAuto")).getVisibility());
        AppPrefs.setAppLaunchCount(3);
        assertEquals(View.VISIBLE, list().findViewById(id("btnAuto")).getVisibility());
    }

    @Test
    public void backPagesLeftThenCloses() throws Exception {
        ServerActivity servers = fromMain();
        ViewPager2 pager = servers.findViewById(id("viewPager"));
        pager.setCurrentItem(1, false);
        // Back on page 1 only pages left to 0; a second back, on page 0, finishes the screen.
        servers.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(servers.isFinishing());
        servers.onBackPressed();
        assertTrue(servers.isFinishing());
        servers = list();
        // The back button finishes the screen whatever page is shown.
        servers.findViewById(id("backButton")).performClick();
        assertTrue(servers.isFinishing());
    }

    @Test
    public void errorsTellTheUserOrAskForAnUpdate() throws Exception {
        // operators becomes a string, so the answer still parses but holds no list; this case
        // opens the update dialog.
        edit(json -> json.addProperty("operators", "not a list"));
        AppPrefs.setGooglePlayLink("https://play.google.com/store/apps/details?id=com.chekvpn.vpn2024");
        ServerActivity servers = fromMain();
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(id("btnUpdate")).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        // Action and data are joined so a failure shows both at once.
        assertEquals(Intent.ACTION_VIEW + " " + AppPrefs.getGooglePlayLink(), store.getAction() + " " + store.getData());
        assertTrue(servers.isFinishing());
        // An answer other than the list (HTTP 500) is only logged.
        edit(json -> json.remove("operators"));
        list();
        // No new dialog and no toast were shown.
        assertTrue(ShadowDialog.getLatestDialog() == update && ShadowToast.shownToastCount() == 0);
        // With the backend stopped, the API can't be reached.
        backend.stop();
        list();
        assertEquals(app.getString(R.string.no_connection_to_api_please_try_later), ShadowToast.getTextOfLatestToast());
        // With no active network, the message changes to the no-internet text.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        list();
        assertEquals(app.getString(R.string.you_have_no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives the settings, per-app proxy and FAQ screens under Robolectric and checks that what the
 * user sets on them reaches the MMKV store "SETTING", which the V2Ray VPN service later reads. A
 * test opens a screen with Drive.open or Robolectric.buildActivity, clicks views found by resource
 * name through view(), and idles the main looper so posted work runs. It then reads the store
 * back. Values seeded or written in one step are read by later steps of the same test, so the
 * order of the steps matters. The @Before hook clears the AndroidViewModelFactory singleton first,
 * so each test's view models get that test's Application.
 */
package com.oblavel.bitbak2024.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.net.IVpnManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.net.VpnConfig;
import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.faq.FAQActivity;
import com.oblavel.bitbak2024.app.ui.faq.FaqAdapter;
import com.oblavel.bitbak2024.app.ui.perapp.PerAppProxyActivity;
import com.oblavel.bitbak2024.app.ui.setting.SettingActivity;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowVpnService;

import run.Drive;

/** The settings, per-app proxy and FAQ screens, each started with the intent the main screen's menu sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class MenuScreensTest {
    /**
     * The Application Robolectric builds for the running test. It resolves view ids by name and is
     * the context of every intent here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The store that the screens write into and the VPN service reads from. Tests seed it with
     * encode before opening a screen and check it with the decode calls.
     */
    private final MMKV setting = MMKV.mmkvWithID("SETTING");

    /**
     * The caller picks T with an explicit type argument. If T does not match the view, the cast
     * fails with a ClassCastException where the result is assigned.
     */
    private <T extends View> T view(Activity activity, String name) {
        return activity.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    /** lifecycle keeps its AndroidViewModel factory, with the Application it was first made with, in a static field: on a
     *  device that is the one Application, here each test has its own. */
    @Before
    public void oneApplication() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        // Reflection reaches the private static field. Setting it to null makes lifecycle build a
        // fresh factory on its next request, bound to the Application of the current test.
        instance.set(null, null);
    }

    private static void idle() {
        // Runs every task queued on Robolectric's paused main looper. Work posted by the screens,
        // such as the app list load or the layout after a scroll, is then done before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsChangedOnTheScreenReachMmkvAndBackFinishes() throws Exception {
        SettingActivity screen = Drive.open(new Intent(app, SettingActivity.class));
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) screen.getSupportFragmentManager().findFragmentById(R.id.settingsFragment);
        RecyclerView list = fragment.getListView();
        // RecyclerView lays out only the rows that fit, so this count of four depends on the
        // h640dp height set in @Config.
        assertEquals(4, list.getChildCount());
        // Row 0 is the fake-DNS checkbox. Clicking the row view flips it from unchecked to
        // checked.
        list.getChildAt(0).performClick();
        assertTrue("the row click reaches its preference", ((CheckBoxPreference) fragment.findPreference("pref_fake_dns_enabled")).isChecked());
        ((EditTextPreference) fragment.findPreference("pref_vpn_dns")).setText("8.8.8.8");
        ((ListPreference) fragment.findPreference("pref_mode")).setValue("Proxy only");
        // The three values were set on the preference objects but are read from MMKV, so each
        // change is copied from the preference store into SETTING.
        assertTrue(setting.decodeBool("pref_fake_dns_enabled", false));
        assertEquals("8.8.8.8", setting.decodeString("pref_vpn_dns"));
        assertEquals("Proxy only", setting.decodeString("pref_mode"));
        // The screen's defaults are written as it first shows, and copied too.
        assertEquals("10853", setting.decodeString("pref_local_dns_port"));
        // The screen's own back button finishes the activity; the check below shows it.
        this.<View>view(screen, "backButton").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theViewModelCopiesEachKeyWithItsTypeUntilCleared() {
        // setup runs create, start and resume, so the screen's view model is listening before the
        // writes below.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The writes go straight to the default SharedPreferences file and bypass the widgets. The
        // copy therefore follows changes to the file itself: a string set, a boolean and a string,
        // each kept with its type.
        prefs.edit().putStringSet("pref_per_app_proxy_set", Set.of("a.b")).putBoolean("pref_speed_enabled", false)
                .putString("pref_other", "x").commit();
        // A removed key is written with its default: true for this one.
        prefs.edit().remove("pref_speed_enabled").commit();
        assertEquals(Set.of("a.b"), setting.decodeStringSet("pref_per_app_proxy_set"));
        assertTrue(setting.decodeBool("pref_speed_enabled", false));
        // pref_other reads back as null, so not every key written to the file is copied.
        assertEquals(null, setting.decodeString("pref_other"));
        // Destroying the activity clears its view model, after which it stops copying.
        screen.pause().stop().destroy();
        prefs.edit().putString("pref_vpn_dns", "9.9.9.9").commit();
        assertEquals("1.1.1.1", setting.decodeString("pref_vpn_dns"));
    }

    /**
     * Registers a package with the shadow package manager so the per-app screen finds it among
     * installed apps. The label is set as nonLocalizedLabel so no resources are needed, and
     * FLAG_SYSTEM in flags marks a system app.
     */
    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Renders the laid-out rows as strings, with "+" before the label of a checked row. The loop
     * starts at 1, so the first child is never part of the result. Rows scrolled off screen are
     * not children and are missing too.
     */
    private List<String> rows(PerAppProxyActivity screen) {
        RecyclerView list = view(screen, "rvApps");
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.cbApp);
            rows.add((box.isChecked() ? "+" : "") + ((TextView) list.getChildAt(i).findViewById(R.id.tvAppName)).getText());
        }
        return rows;
    }

    @Test
    public void perAppListsTheSelectedAppsFirstAndKeepsTheChoice() throws Exception {
        install("com.example.zebra", "Zebra", 0);
        install("com.example.alpha", "Alpha", 0);
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        setting.encode("pref_per_app_proxy_set", Set.of("com.example.zebra"));
        ActivityController<PerAppProxyActivity> opened = Robolectric.buildActivity(PerAppProxyActivity.class,
                new Intent(app, PerAppProxyActivity.class)).setup();
        PerAppProxyActivity screen = opened.get();
        idle();
        // The one selected app comes first. The FLAG_SYSTEM app is shown with "** " before its
        // label, and the app running the test is listed among the others.
        assertEquals(List.of("+Zebra", "Alpha", "Chek VPN", "** Settings"), rows(screen));
        RecyclerView list = view(screen, "rvApps");
        // Row 1 is Zebra, whose click deselects it. Row 2 is Alpha, whose click selects it.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        this.<View>view(screen, "switchPerAppProxy").performClick();
        this.<View>view(screen, "switchBypass").performClick();
        this.<View>view(screen, "backButton").performClick();
        assertTrue(screen.isFinishing());
        // The MMKV checks run only after pause, and that is where the screen's choices are found
        // in the store.
        opened.pause();
        assertTrue(setting.decodeBool("pref_per_app_proxy", false));
        assertTrue(setting.decodeBool("pref_bypass_apps", false));
        // Only Alpha remains: Zebra's click removed it from the set and Alpha's click added it.
        assertEquals(Set.of("com.example.alpha"), setting.decodeStringSet("pref_per_app_proxy_set"));

        PerAppProxyActivity again = Drive.open(new Intent(app, PerAppProxyActivity.class));
        idle();
        // On reopening, Alpha is the selected app and moves to the top, while Zebra drops down
        // among the unselected ones.
        assertEquals(List.of("+Alpha", "Chek VPN", "** Settings", "Zebra"), rows(again));
        assertTrue(this.<CompoundButton>view(again, "switchPerAppProxy").isChecked());
        assertTrue(this.<CompoundButton>view(again, "switchBypass").isChecked());
    }

    @Test
    public void theVpnServiceTakesTheSettingsDnsAndOnlyOrAllButTheSelectedApps() {
        // Holds each VpnConfig the service hands to the VPN manager, one per start, in start
        // order.
        List<VpnConfig> tuns = new ArrayList<>();
        // A null prepare result means the VPN is already allowed, so the service can set up its
        // tunnel without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        // Every call to this proxy records its first argument as a VpnConfig and returns null. The
        // test relies on the service making only the call that carries the config.
        ShadowServiceManager.addBinderService("vpn_management", IVpnManager.class, (IVpnManager) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IVpnManager.class}, (proxy, method, args) -> {
                    tuns.add((VpnConfig) args[0]);
                    return null;
                }));
        // Android checks that each app named is installed.
        ShadowServiceManager.addBinderService("package", IPackageManager.class, (IPackageManager) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IPackageManager.class}, (proxy, method, args) -> null));
        // Three starts follow: per-app proxy off; per-app proxy on with bypass off; then bypass
        // on. Each start reads the store as it stands at that moment.
        setting.encode("pref_per_app_proxy_set", Set.of("com.example.alpha"));
        setting.encode("pref_vpn_dns", "8.8.8.8, 1.1.1.1");
        Robolectric.buildService(V2RayVpnService.class).create().startCommand(0, 1);
        setting.encode("pref_per_app_proxy", true);
        Robolectric.buildService(V2RayVpnService.class).create().startCommand(0, 1);
        setting.encode("pref_bypass_apps", true);
        Robolectric.buildService(V2RayVpnService.class).create().startCommand(0, 1);
        assertEquals(null, tuns.get(0).allowedApplications);
        assertEquals(List.of("8.8.8.8", "1.1.1.1"), tuns.get(0).dnsServers);
        // With per-app proxy on, the selected apps are the only ones routed through the tunnel.
        assertEquals(List.of("com.example.alpha"), tuns.get(1).allowedApplications);
        // With bypass on as well, the same set becomes the apps kept out of the tunnel.
        assertEquals(List.of("com.example.alpha"), tuns.get(2).disallowedApplications);
    }

    @Test
    public void faqShowsFiveQuestionsWithTheirAnswersAndBackFinishes() throws Exception {
        FAQActivity screen = Drive.open(new Intent(app, FAQActivity.class));
        RecyclerView list = view(screen, "rvFaq");
        // The adapter holds five items even though fewer rows may be laid out at this height.
        assertEquals(5, list.getAdapter().getItemCount());
        // Scrolling and then idling makes the list lay out position 4, so it has a view holder to
        // inspect.
        list.scrollToPosition(4);
        idle();
        FaqAdapter.FaqViewHolder last = (FaqAdapter.FaqViewHolder) list.findViewHolderForAdapterPosition(4);
        assertEquals(app.getString(R.string.rc_faq_q5), last.getQuestionView().getText().toString());
        assertEquals(app.getString(R.string.rc_faq_a5), last.getAnswerView().getText().toString());
        // The action button exists in the layout but is not shown on this screen.
        assertFalse(this.<View>view(screen, "actionButton").isShown());
        this.<View>view(screen, "backButton").performClick();
        assertTrue(screen.isFinishing());
    }
}

package com.oblavel.bitbak2024.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.oblavel.bitbak2024.app.ui.ConnectingActivity;
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity;
import com.oblavel.bitbak2024.app.ui.faq.FAQActivity;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.oblavel.bitbak2024.app.ui.perapp.PerAppProxyActivity;
import com.oblavel.bitbak2024.app.ui.privacy.PrivacyActivity;
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity;
import com.oblavel.bitbak2024.app.ui.setting.SettingActivity;

import app.prefs.AppPrefs;
import backend.StandInBackend;
import config.ConfigImporter;
import run.Drive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher, and each screen starts from the intent its caller sends and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Builds the activity that the intent names, as Android would, and checks that it shows a view of its layout. */
    private Activity open(Intent intent, Class<?> expected, String viewOfItsLayout) throws Exception {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Drive.open(intent);
        assertNotNull(activity.findViewById(id(viewOfItsLayout)));
        return activity;
    }

    private Intent startedAfterClicking(Activity activity, String view) {
        activity.findViewById(id(view)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theLauncherLeadsAFreshInstallThroughPrivacyToTheMainScreen() throws Exception {
        StandInBackend backend = Drive.backend();
        try {
            Drive.deviceId();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launcher, com.oblavel.bitbak2024.app.ui.splash.SplashActivity.class, "tvSplashStatus");
            // The splash goes on when its calls to the backend, on other threads, have answered.
            Activity privacy = open(Drive.nextStarted(20000), PrivacyActivity.class, "txtAccept");
            open(startedAfterClicking(privacy, "txtAccept"), MainActivity.class, "lottieConnect");
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theMainScreenOpensEachScreen() throws Exception {
        // What the splash leaves: the backend's address and the settings config's ad units.
        AppPrefs.setBaseUrl("https://api.backend.example");
        AppPrefs.setBannerNativeAdUnit1("native-1");
        ConfigImporter.importConfig("{\"outbounds\":[{\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":\"a.example\",\"port\":443}]}}]}", "", true);
        Activity main = open(new Intent(app, MainActivity.class), MainActivity.class, "lottieConnect");
        open(startedAfterClicking(main, "serverRow"), ServerActivity.class, "tabLayout");
        open(startedAfterClicking(main, "menuItem1"), SettingActivity.class, "settingsFragment");
        open(startedAfterClicking(main, "menuItem2"), PerAppProxyActivity.class, "switchPerAppProxy");
        open(startedAfterClicking(main, "menuItem3"), FAQActivity.class, "rvFaq");
        // Android asks the user for the VPN permission first; the user allows it.
        shadowOf(main).receiveResult(startedAfterClicking(main, "lottieConnect"), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        open(shadowOf(app).getNextStartedActivity(), ConnectingActivity.class, "tvConnectingTitle");
        MainActivity.setFlag((MainActivity) main, 2);
        open(startedAfterClicking(main, "lottieConnect"), DisConnectingActivity.class, "tvStatus");
    }
}

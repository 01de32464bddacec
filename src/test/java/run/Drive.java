package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.IVpnManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;

import backend.StandInBackend;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowVpnService;

/** What the tests share to run the app as Android would: the stand-in backend, the device's id, the clock. */
public final class Drive {
    private Drive() {
    }

    /** The stand-in backend with the data file of stubs/ (or -Dapp.backend=FILE); a test starts it itself (one started
     *  before Robolectric has set up the test is not reached) and stops it when done. */
    public static StandInBackend backend() throws Exception {
        return new StandInBackend(Path.of(System.getProperty("app.backend", "stubs/backend/backend.json")), 443);
    }

    /** The user has allowed the app's VPN: VpnService.prepare() answers null and the system's VPN service gives
     *  establish() a tun. Not allowed: the system gives none, as for an app that may not run a VPN. */
    public static void vpn(boolean allowed) {
        ShadowVpnService.setPrepareResult(allowed ? null : new Intent());
        ShadowServiceManager.addBinderService("vpn_management", IVpnManager.class, (IVpnManager) Proxy.newProxyInstance(
                Drive.class.getClassLoader(), new Class<?>[]{IVpnManager.class}, (proxy, method, args) -> allowed
                        ? ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE) : null));
    }

    /** Android's task list shows the activity on top (Robolectric's list starts empty). */
    public static void onTop(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }

    /** A device has an ANDROID_ID; Robolectric's settings start without one. */
    public static void deviceId() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c0a2b3d4e6f");
    }

    /** Runs the main looper's clock ms forward, giving the app's network and disk threads real time as well. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The next activity the app starts within ms of its clock, or null. */
    public static Intent nextStarted(long ms) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        for (long t = 0; t < ms && next == null; t += 100) {
            idle(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** Runs the services the app started as Android does: one instance of each, created once and kept in running
     *  (the test destroys them when done); returns the last start of the wanted one, or null. */
    @SuppressWarnings("unchecked")
    public static Intent runStartedServices(Map<String, ServiceController<?>> running, Class<? extends Service> wanted)
            throws ClassNotFoundException {
        Intent found = null;
        for (Intent intent; (intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String type = intent.getComponent().getClassName();
            found = type.equals(wanted.getName()) ? intent : found;
            if (!running.containsKey(type)) {
                running.put(type, Robolectric.buildService((Class<Service>) Class.forName(type), intent).create());
            }
            running.get(type).withIntent(intent).startCommand(0, 1);
        }
        return found;
    }

    /** Builds the activity that the intent names, as Android would (created, started, resumed, visible). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }
}

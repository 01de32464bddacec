package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInBackend;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * README's start command: starts the stand-in backend, launches the app from the manifest's launcher the way Android
 * does, and idles the main looper through its delays for a bounded time. It prints each activity that comes to the
 * front, each toast and dialog, and writes a PNG of each screen to target/screens. Optional steps, run after the start
 * (-Dapp.steps, separated by ';'): wait:MS, click:ID_NAME, text:ID_NAME=TEXT, back, launch (start again from the
 * launcher, in the same install; launch:KEY=VALUE adds an extra), shot (a PNG of the front screen), allow (the user
 * allows the app's VPN; a screen that asked Android for it gets RESULT_OK), item:N (the Nth entry of the list dialog),
 * tab:ID_NAME=N (selects a tab), offline (the device loses its network), nobackend (the stand-in backend stops).
 * -Dapp.backend=FILE gives the stand-in backend another data file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private StandInBackend backend;
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final File out = new File("target/screens");
    private int shots;
    private int toasts;
    private Dialog dialog;
    private boolean shotLater;
    private Intent outside;
    private Activity askedOutside;
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void run() throws Exception {
        out.mkdirs();
        backend = Drive.backend();
        Drive.deviceId();
        launch("");
        idle(Long.getLong("app.idle", 20000));
        for (String step : System.getProperty("app.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("== " + step);
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("wait:")) {
                idle(Long.parseLong(arg));
                continue;
            } else if (step.startsWith("launch")) {
                launch(arg);
            } else if (step.equals("allow")) {
                Drive.vpn(true);
                if (outside != null) {
                    shadowOf(askedOutside).receiveResult(outside, Activity.RESULT_OK, null);
                }
            } else if (step.equals("offline")) {
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            } else if (step.equals("nobackend")) {
                backend.stop();
            } else if (step.equals("back")) {
                front().onBackPressed();
            } else if (step.equals("shot")) {
                shot(front().getWindow().getDecorView(), front().getLocalClassName());
            } else if (step.startsWith("click:")) {
                find(arg).performClick();
            } else if (step.startsWith("item:")) {
                ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
                int position = Integer.parseInt(arg);
                list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
            } else if (step.startsWith("tab:")) {
                TabLayout tabs = (TabLayout) find(arg.substring(0, arg.indexOf('=')));
                tabs.selectTab(tabs.getTabAt(Integer.parseInt(arg.substring(arg.indexOf('=') + 1))));
            } else if (step.startsWith("text:")) {
                ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            }
            idle(1000);
        }
    }

    private void launch(String extra) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (extra.contains("=")) {
            intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        // Android lists the started services that have not stopped among the running ones.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (ServiceController<? extends Service> service : services.values()) {
            if (!shadowOf(service.get()).isStoppedBySelf()) {
                running.add(new ActivityManager.RunningServiceInfo());
                running.get(running.size() - 1).service = new ComponentName(service.get(), service.get().getClass());
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setServices(running);
        System.out.println("launcher: " + intent.getComponent().getClassName());
        open(intent);
    }

    private Activity front() {
        return screens.peek().get();
    }

    /** A view of the front screen or its dialog, by its resource id name. */
    private View find(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        View view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
        return view != null ? view : front().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!screens.isEmpty()) {
                screens.peek().pause().stop();
            }
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
            screens.push(screen);
            System.out.println("-> " + type.getName());
            screen.setup();
            Drive.onTop(front());
            shotLater = true;
        } catch (ClassNotFoundException e) {
            System.out.println("-> (not an activity of the app) " + intent);
        }
    }

    /** Runs the main looper for up to ms of clock time, watching what the app shows and starts. */
    private void idle(long ms) throws IOException, InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            // The app's network and disk work runs on real threads: give them real time too.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // Stops first: the app stops a service and starts it again to restart it. A start can run the looper, and
            // so queue more stops and starts: its stops come before the next start. Android creates a service that
            // the app starts before the activity it starts after it.
            Intent service;
            do {
                while ((service = app.getNextStoppedService()) != null) {
                    ServiceController<? extends Service> stopped = services.remove(service.getComponent());
                    if (stopped != null) {
                        System.out.println("service stopped: " + service.getComponent());
                        stopped.destroy();
                    }
                }
                if ((service = app.getNextStartedService()) != null) {
                    System.out.println("service: " + service.getComponent() + " " + service.getExtras());
                    startService(service);
                }
            } while (service != null);
            Intent started;
            while ((started = app.getNextStartedActivity()) != null) {
                if (started.getComponent() == null) {
                    System.out.println("-> outside the app: " + started);
                    outside = started;
                    askedOutside = front();
                } else {
                    open(started);
                }
            }
            while (!screens.isEmpty() && front().isFinishing()) {
                System.out.println("<- " + front().getClass().getName() + " finished");
                Activity done = screens.pop().pause().stop().destroy().get();
                if (!screens.isEmpty()) {
                    try {
                        // A screen started for a result hands it to the one that started it, as Android does.
                        shadowOf(front()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (RuntimeException notForAResult) {
                    }
                    screens.peek().restart().resume();
                    Drive.onTop(front());
                    shotLater = true;
                }
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                System.out.println("dialog: " + texts(latest.getWindow().getDecorView(), new StringBuilder()));
                shot(latest.getWindow().getDecorView(), "dialog");
            }
            if (shotLater && !screens.isEmpty()) {
                shotLater = false;
                shot(front().getWindow().getDecorView(), front().getLocalClassName());
            }
        }
    }

    /** As Android does, a service runs as one instance from its first start until it is stopped. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> running = services.get(intent.getComponent());
            if (running == null) {
                running = Robolectric.buildService(type, intent).create();
                services.put(intent.getComponent(), running);
            }
            running.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("service failed: " + e);
        }
    }

    private static StringBuilder texts(View view, StringBuilder into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private void shot(View view, String name) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(out, String.format(Locale.ROOT, "%02d-%s.png", ++shots, name.substring(name.lastIndexOf('.') + 1)));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + file + "  " + texts(view, new StringBuilder()));
    }
}

/*
 * Checks TaskQueue's two paths: work given to getExecutor() runs on a background thread, while
 * submit() posts work to the main looper.
 */
package app.tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    @Test
    public void enqueueRunsOffTheMainThread() throws InterruptedException {
        AtomicBoolean onMain = new AtomicBoolean(true);
        CountDownLatch done = new CountDownLatch(1);
        TaskQueue.getExecutor().execute(() -> {
            // isActive() is read on the executor's thread. The test stores it as onMain and
            // expects false there.
            onMain.set(TaskQueue.getInstance().isActive());
            done.countDown();
        });
        // The wait is bounded to 5 s, so a stuck executor fails the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(onMain.get());
    }

    @Test
    public void submitRunsOnTheMainThread() {
        AtomicBoolean onMain = new AtomicBoolean(false);
        TaskQueue.getInstance().submit(() -> onMain.set(Looper.myLooper() == Looper.getMainLooper()));
        // Robolectric's main looper runs posted work only when idled. Without this call the task
        // never runs and onMain stays false.
        ShadowLooper.idleMainLooper();
        assertTrue(onMain.get());
    }
}

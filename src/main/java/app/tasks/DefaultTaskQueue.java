package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** What TaskQueue hands its work to: a background thread for enqueue, the main thread for submit. */
public final class DefaultTaskQueue {
    private final ExecutorService background = Executors.newFixedThreadPool(4);

    public void enqueue(Runnable block) {
        background.execute(block);
    }

    /** True on the main thread. */
    public boolean isActive() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void submit(Runnable block) {
        new Handler(Looper.getMainLooper()).post(block);
    }
}

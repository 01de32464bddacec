/*
 * Lazily created process-wide wrapper that forwards enqueue, submit and isActive to a single
 * DefaultTaskQueue; its static executor in mode 0 routes every execute call back through
 * getInstance().enqueue.
 */
package app.tasks;

public final class TaskQueue {

    /**
     * Volatile so the unsynchronized first read in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile TaskQueue instance = null;

    private static final DispatchExecutor executor;
    private DefaultTaskQueue queue;

    private TaskQueue() {
        this.queue = new DefaultTaskQueue();
    }

    static {
        // The queue itself is only built later, at the first getInstance call.
        executor = new DispatchExecutor(0);
    }

    // Lazily created singleton with double-checked locking.
    public static TaskQueue getInstance() {
        TaskQueue result = instance;
        if (result != null) {
            return result;
        }
        synchronized (TaskQueue.class) {
            if (instance == null) {
                instance = new TaskQueue();
            }
        }
        return instance;
    }

    public static DispatchExecutor getExecutor() {
        return executor;
    }

    public final void enqueue(Runnable block) {
        this.queue.enqueue(block);
    }

    public final boolean isActive() {
        return this.queue.isActive();
    }

    public final void submit(Runnable block) {
        this.queue.submit(block);
    }
}

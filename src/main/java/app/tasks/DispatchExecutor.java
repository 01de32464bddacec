package app.tasks;

import java.util.concurrent.Executor;

/**
 * Mode 2 and every unknown mode take the same path: the task runs on the calling thread before
 * execute returns.
 */
public final class DispatchExecutor implements Executor {
    public final int mode;

    // Mode 0 hands the task to the shared queue; every other mode runs it on the calling thread.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                TaskQueue.getInstance().enqueue(command);
                return;
            case 2:
                command.run();
                return;
            default:
                command.run();
                return;
        }
    }

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }
}

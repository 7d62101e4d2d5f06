/*
 * Handles task messages on a Looper. With kind 0, a TaskMessage whose what is 1 ends its
 * BackgroundTask by calling the coordinator's completion or cancellation hook, then releasing the
 * task's doneLatch. Other kinds fall through to Handler's default handling.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class TaskHandler extends Handler {
    public final int kind;

    public TaskHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    public TaskHandler(Looper looper, Callback callback, int kind) {
        super(looper, callback);
        this.kind = kind;
    }

    /**
     * The no-argument form binds to the main looper with kind 0, so the hooks run on the main
     * thread.
     */
    public TaskHandler() {
        super(Looper.getMainLooper());
        this.kind = 0;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                TaskMessage taskMessage = (TaskMessage) message.obj;
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        // A what of 2 only dereferences the task, and any other what is ignored.
                        taskMessage.task.getClass();
                    }
                } else {
                    BackgroundTask task = taskMessage.task;
                    Object[] args = taskMessage.args;
                    Object result = args[0];

                    CountDownLatch latch;
                    if (task.cancelled.get()) {
                        latch = task.doneLatch;

                        try {
                            TaskCoordinator coordinator = task.coordinator;
                            // A cancelled task fires onTaskCancelled only if the coordinator still
                            // names it as cancellingTask, and that field is cleared before the
                            // hook runs.
                            if (coordinator.cancellingTask == task) {
                                SystemClock.uptimeMillis();
                                coordinator.cancellingTask = null;
                                coordinator.onTaskCancelled();
                            }
                        } finally {
                            // Counted down in finally so waiters are released even when a hook
                            // throws; status becomes 3 only if no hook threw.
                            latch.countDown();
                        }
                    } else {
                        latch = task.doneLatch;

                        try {
                            TaskCoordinator coordinator = task.coordinator;
                            coordinator.onTaskComplete(task, result);
                        } finally {
                            latch.countDown();
                        }
                    }

                    task.status = 3;
                }
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}

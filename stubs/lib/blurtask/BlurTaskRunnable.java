package blurtask;

/**
 * Stand-in for the Blurry library's task runner (not served here): runs the blur task on the
 * executor's thread. The kind argument has only the one value 0.
 */
public final class BlurTaskRunnable implements Runnable {
    public final BlurTask task;
    public final int kind;

    public BlurTaskRunnable(BlurTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.execute();
    }
}

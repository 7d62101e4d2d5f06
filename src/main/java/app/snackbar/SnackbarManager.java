/*
 * Tracks the record being shown and one queued next record, and times their automatic dismissal
 * with messages on a main-thread Handler. Show and hide requests go out as messages to
 * Snackbar.handler: what 0 carries the snackbar to show, and what 1 uses arg1 as the event for
 * hiding. Records hold their snackbars weakly, so a snackbar that has been garbage-collected is
 * skipped rather than shown.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarManager {
    public SnackbarRecord current;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new ManagerCallback(this, 0));

    /**
     * Created lazily on the first getInstance call.
     */
    public static SnackbarManager instance;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final boolean isCurrent(ContentHolder contentHolder) {
        SnackbarRecord snackbarRecord = this.current;
        // Compares the holder by identity; the result is false when there is no current record,
        // when the holder is null, or when the weak reference has been cleared.
        return (snackbarRecord == null || contentHolder == null || snackbarRecord.content.get() != contentHolder) ? false : true;
    }

    public SnackbarRecord next;

    public final void cancelTimeout(ContentHolder contentHolder) {
        synchronized (this.lock) {
            if (isCurrent(contentHolder)) {
                this.handler.removeCallbacksAndMessages(this.current);
            }
        }
    }

    public static boolean dispatchDismiss(SnackbarRecord snackbarRecord, int i) {
        ContentHolder contentHolder = (ContentHolder) snackbarRecord.content.get();
        if (contentHolder != null) {
            Snackbar.handler.sendMessage(Snackbar.handler.obtainMessage(1, i, 0, contentHolder.snackbar));
            return true;
        }
        return false;
    }

    public final void scheduleTimeout(SnackbarRecord snackbarRecord) {
        int i = snackbarRecord.duration;
        // Duration -2 never times out; -1 becomes 1500 ms, other values up to 0 become 2750 ms,
        // and positive values are used as milliseconds, so a duration of 0 yields 2750.
        if (i == -2) {
            return;
        }
        if (i <= 0) {
            i = i == -1 ? 1500 : 2750;
        }
        Handler handler = this.handler;
        // Removing this record's pending messages first makes each call restart the delay instead
        // of stacking timeouts.
        handler.removeCallbacksAndMessages(snackbarRecord);
        handler.sendMessageDelayed(Message.obtain(handler, 0, snackbarRecord), i);
    }

    public final void showNext() {
        SnackbarRecord snackbarRecord = this.next;
        if (snackbarRecord != null) {
            this.current = snackbarRecord;
            this.next = null;
            ContentHolder contentHolder2 = (ContentHolder) snackbarRecord.content.get();
            if (contentHolder2 != null) {
                Snackbar.handler.sendMessage(Snackbar.handler.obtainMessage(0, contentHolder2.snackbar));
            } else {
                // A next record whose holder was collected is dropped, and nothing is shown.
                this.current = null;
            }
        }
    }
}

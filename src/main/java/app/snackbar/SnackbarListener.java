/*
 * Connects a snackbar's swipe behavior to SnackbarManager. A swipe-dismiss tells the manager to
 * dismiss the matching record, and drag-state changes pause and restart its timeout, with the
 * record checks run under the manager's lock.
 */
package app.snackbar;

import android.view.View;

import app.swipe.DismissListener;

public final class SnackbarListener implements DismissListener, SwipeStateListener {
    public final Snackbar this$0;

    public SnackbarListener(Snackbar snackbar) {
        this.this$0 = snackbar;
    }

    @Override
    public final void onDismiss(View view) {
        Snackbar snackbar = this.this$0;
        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        ContentHolder contentHolder = snackbar.holder;
        synchronized (snackbarManager.lock) {
            // The snackbar may be the one showing or the one queued as next; whichever record
            // holds this holder is dismissed with event 0, and a holder matching neither is
            // ignored.
            if (snackbarManager.isCurrent(contentHolder)) {
                SnackbarManager.dispatchDismiss(snackbarManager.current, 0);
            } else {
                SnackbarRecord next = snackbarManager.next;
                if (next != null && contentHolder != null && next.content.get() == contentHolder) {
                    SnackbarManager.dispatchDismiss(snackbarManager.next, 0);
                }
            }
        }
    }

    @Override
    public final void onDragStateChanged(int i) {
        Snackbar snackbar = this.this$0;
        // State 0 restarts the full timeout for the current record; states 1 and 2 cancel it, so
        // the bar does not time out while in those states.
        if (i == 0) {
            SnackbarManager snackbarManager = SnackbarManager.getInstance();
            ContentHolder contentHolder = snackbar.holder;
            synchronized (snackbarManager.lock) {
                if (snackbarManager.isCurrent(contentHolder)) {
                    snackbarManager.scheduleTimeout(snackbarManager.current);
                }
            }
            return;
        }
        if (i == 1 || i == 2) {
            SnackbarManager.getInstance().cancelTimeout(snackbar.holder);
        }
    }
}

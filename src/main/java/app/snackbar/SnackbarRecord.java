/*
 * Pairs a weakly held snackbar holder with its duration, which scheduleTimeout turns into a delay.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference content;
    public int duration;

    public SnackbarRecord(int i, ContentHolder contentHolder) {
        this.content = new WeakReference<>(contentHolder);
        this.duration = i;
    }
}

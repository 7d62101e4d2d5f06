package by.dorrinix.ab.activity.comments_list;

import java.util.concurrent.Callable;

import by.dorrinix.core.network.Empty;

/**
 * The first item of a comments request or a mark request: a new Empty, shown as loading.
 */
public final class StartResults implements Callable {
    public static final StartResults COMMENTS_LOADING = new StartResults(0);
    public static final StartResults MARK_LOADING = new StartResults(1);
    public final int mode;

    public StartResults(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object call() {
        return new Empty();
    }
}

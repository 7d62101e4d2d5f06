package app.tasks;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Runs one of several background jobs, selected by {@link #kind}. */
public final class DispatchCallable implements Callable {
    /**
     * Selects the job: 4 runs the Runnable payload. The library kinds (0 a BackgroundTask, 1 a
     * consent bundle, 2 app data, 3 the app instance id, 5 and 6 crash reports and sessions) stand
     * in DispatchCallableLibraryKinds, kept out.
     */
    public final int kind;
    public final Object target;
    public Object payload;

    public DispatchCallable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object target = this.target;
        Bundle bundle = null;
        Object result = null;
        switch (kind) {
            default:
                // The app passes kind 4 only; the library kinds stand in DispatchCallableLibraryKinds.
                switch (kind) {
                    case 4:
                        ((Runnable) this.payload).run();
                        break;
                }
                return null;
        }
    }
}

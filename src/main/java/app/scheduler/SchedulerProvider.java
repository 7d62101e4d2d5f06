package app.scheduler;

import androidx.compose.runtime.internal.e_2;

import io.reactivex.rxjava3.core.Scheduler;

import schedulers.SchedulersHolder;

public final class SchedulerProvider {

    static {
        int i = e_2.a;
    }

    /**
     * Returns the shared SchedulersHolder.io on every call and creates nothing.
     */
    public static Scheduler ioScheduler() {
        return SchedulersHolder.io;
    }
}

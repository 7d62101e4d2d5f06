/*
 * Returns the shared io Scheduler from SchedulersHolder and creates none of its own.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import schedulers.SchedulersHolder;

public final class SchedulerProvider {

    public static Scheduler ioScheduler() {
        return SchedulersHolder.io;
    }
}

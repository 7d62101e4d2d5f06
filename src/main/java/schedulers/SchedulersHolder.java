package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The background schedulers the app keeps: RxJava's io scheduler for work, and its computation
 * scheduler for delays.
 */
public final class SchedulersHolder {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler delayScheduler = Schedulers.computation();

    private SchedulersHolder() {
    }
}

package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * A thin hand-on to RxJava 3's Single scheduler operators, kept under the minified name that the
 * callers build directly: mode 0 is subscribeOn, 1 observeOn.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class k_2 extends Single<Object> {
    private final Single<Object> operator;

    public k_2(SingleSource source, Scheduler scheduler, int mode) {
        Single<Object> upstream = Single.wrap(source);
        operator = mode == 0 ? upstream.subscribeOn(scheduler) : upstream.observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        operator.subscribe(observer);
    }
}

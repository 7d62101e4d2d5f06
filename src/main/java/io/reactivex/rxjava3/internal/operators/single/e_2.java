package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.Callable;

/**
 * A thin hand-on to RxJava 3's SingleFromCallable, kept under the minified name that the callers
 * build directly (always with mode 1): succeeds with what the callable returns.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 extends Single<Object> {
    private final Single<Object> operator;

    public e_2(Callable callable, int mode) {
        operator = Single.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        operator.subscribe(observer);
    }
}

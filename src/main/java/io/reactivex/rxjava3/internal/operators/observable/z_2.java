package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.Callable;

/**
 * A thin hand-on to RxJava 3's ObservableFromCallable, kept under the minified name that the
 * callers build directly: emits what the callable returns, then completes.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class z_2 extends Observable<Object> {
    private final Observable<Object> operator;

    public z_2(Callable callable) {
        operator = Observable.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        operator.subscribe(observer);
    }
}

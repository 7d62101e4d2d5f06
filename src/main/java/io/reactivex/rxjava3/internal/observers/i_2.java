package io.reactivex.rxjava3.internal.observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * A thin hand-on to RxJava 3's LambdaObserver, kept under the minified name that the callers build
 * directly with an onNext (or onSuccess) and an onError consumer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class i_2 implements Observer<Object>, SingleObserver<Object>, Disposable {
    private final LambdaObserver<Object> observer;

    public i_2(Consumer onNext, Consumer onError) {
        observer = new LambdaObserver<Object>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Object t) {
        observer.onNext(t);
    }

    @Override
    public void onSuccess(Object t) {
        observer.onNext(t);
        observer.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        observer.onError(t);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}

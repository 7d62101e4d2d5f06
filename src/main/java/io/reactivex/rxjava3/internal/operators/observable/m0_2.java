package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

/**
 * A thin hand-on to RxJava 3's own operators, kept under the minified name that the callers build
 * directly: mode 0 is repeatWhen, 1 map, 2 onErrorResumeNext, 3 onErrorReturn.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m0_2 extends Observable<Object> {
    private final Observable<Object> operator;

    public m0_2(ObservableSource source, Function function, int mode) {
        Observable<Object> upstream = Observable.wrap(source);
        switch (mode) {
            case 0:
                operator = upstream.repeatWhen(function);
                break;
            case 1:
                operator = upstream.map(function);
                break;
            case 2:
                operator = upstream.onErrorResumeNext(function);
                break;
            default:
                operator = upstream.onErrorReturn(function);
                break;
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        operator.subscribe(observer);
    }
}

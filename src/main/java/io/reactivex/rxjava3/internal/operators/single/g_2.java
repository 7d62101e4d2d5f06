package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * A thin hand-on to RxJava 3's own Single operators, kept under the minified name that the callers
 * build directly: mode 0 is flatMap, 1 map, 2 onErrorResumeNext.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 extends Single<Object> {
    private final Single<Object> operator;

    public g_2(SingleSource source, Function function, int mode) {
        Single<Object> upstream = Single.wrap(source);
        switch (mode) {
            case 0:
                operator = upstream.flatMap(function);
                break;
            case 1:
                operator = upstream.map(function);
                break;
            default:
                operator = upstream.onErrorResumeNext(function);
                break;
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        operator.subscribe(observer);
    }
}

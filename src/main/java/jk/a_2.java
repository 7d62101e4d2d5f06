package jk;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

/**
 * The app's click stream (merged under this name by the minifier): an Observable that runs the
 * given source for each subscriber, as Observable.create does. Kind 1 is the only kind used.
 */
public final class a_2 extends Observable<Object> {
    public final ObservableOnSubscribe<Object> source;
    public final int kind;

    public a_2(ObservableOnSubscribe<Object> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable.create(source).subscribe(observer);
    }
}

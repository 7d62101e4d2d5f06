/*
 * Text watcher that republishes every text change into a lazily created PublishSubject, which
 * ReviewFieldEditModel debounces before dispatching.
 */
package by.dorrinix.ab.epoxy_holders.review;

import io.reactivex.rxjava3.subjects.PublishSubject;
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewTextWatcher extends CallbackTextWatcher {
    public final LazyValue textSubject;

    public ReviewTextWatcher(InputFieldHolder holder) {
        super(null, null, 7);
        SubjectFactory factory = SubjectFactory.first;
        // The subject is built from SubjectFactory.first on the first getValue call. The model's
        // subscription and onNext then share that one instance.
        textSubject = new LazyValue(factory);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The superclass callback runs first, then the new text is emitted. A PublishSubject drops
        // values sent while it has no subscriber.
        super.onTextChanged(s, start, before, count);
        ((PublishSubject) textSubject.getValue()).onNext(s);
    }
}

/*
 * Forwards each text change to a PublishSubject created on first use through LazyValue, so
 * subscribers receive every CharSequence as the text changes. The fragment passed to the
 * constructor is not kept.
 */
package by.dorrinix.ab.fragment.car;

import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyValue;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class CarTextWatcher extends CallbackTextWatcher {

    public final LazyValue subject = new LazyValue(SubjectProvider.INSTANCE);

    public CarTextWatcher(AdvertCreationCarFragment advertCreationCarFragment) {
        super(null, null, 7);
    }

    // Pushes every text change into the lazily created subject.
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A null sequence throws here, before anything is emitted.
        Intrinsics.checkNotNullParameter(charSequence, "s");
        ((PublishSubject) this.subject.getValue()).onNext(charSequence);
    }
}

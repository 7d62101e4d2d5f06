/*
 * Adapts Android's TextWatcher to Kotlin function objects. Each of the three TextWatcher events
 * passes its arguments to the matching stored callback, with the int positions boxed to Integer.
 * The constructor's int mask chooses which callbacks are replaced by shared defaults before the
 * final fields are set.
 */
package by.dorrinix.core.common.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public class CallbackTextWatcher implements TextWatcher {
    public final Function1 afterTextChangedAction;
    public final Function4 beforeTextChangedAction;
    public final Function4 onTextChangedAction;

    // Each set bit of mask replaces the matching callback with its default.
    public CallbackTextWatcher(Function1 afterTextChangedAction, Function4 onTextChangedAction, int mask) {
        if ((mask & 1) != 0) {
            afterTextChangedAction = EmptyEditableCallback.INSTANCE;
        }
        Function4 beforeTextChangedAction;
        // The constructor takes no before-change callback, so this bit alone decides whether that
        // field gets the default or stays null.
        if ((mask & 2) != 0) {
            beforeTextChangedAction = NoOpCharSequenceCallback.Companion.getFIRST();
        } else {
            beforeTextChangedAction = null;
        }
        if ((mask & 4) != 0) {
            onTextChangedAction = NoOpCharSequenceCallback.Companion.getSECOND();
        }
        // Example: mask 6 (bits 2 and 4) keeps the given after-change callback and puts defaults
        // in the other two fields.
        this.afterTextChangedAction = afterTextChangedAction;
        this.beforeTextChangedAction = beforeTextChangedAction;
        this.onTextChangedAction = onTextChangedAction;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.afterTextChangedAction.invoke(s);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.beforeTextChangedAction.invoke(s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.onTextChangedAction.invoke(s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
    }
}

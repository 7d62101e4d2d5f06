/*
 * Clears or restores a review input field's hint whenever its focus changes, using the hint text
 * and the ReviewInputHolder passed in at construction.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class HintFocusListener implements View.OnFocusChangeListener {
    public final ReviewInputHolder holder;
    public final String hint;

    public HintFocusListener(ReviewInputHolder reviewInputHolder, String str) {
        this.holder = reviewInputHolder;
        this.hint = str;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ReviewInputHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        TextView editText = holder.getField();
        String hint;
        // The hint is shown only while the field is unfocused and empty.
        if (!hasFocus) {
            // The text is read when focus changes, so a field left with text ends up with an empty
            // hint. A null text counts as empty and brings the stored hint back.
            CharSequence text = holder.getField().getText();
            if (text == null || text.length() == 0) {
                hint = this.hint;
            } else {
                hint = "";
            }
        } else {
            hint = "";
        }
        editText.setHint(hint);
    }
}

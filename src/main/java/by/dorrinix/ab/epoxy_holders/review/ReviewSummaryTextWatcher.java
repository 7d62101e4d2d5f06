/*
 * Text watcher for the review summary field that removes line breaks and replaces each match of
 * multiSpacePattern with one space as the user types. After each change it clears the holder's
 * error and hands the resulting text and cursor position to the section listener. It also
 * publishes the same pair to a lazily created PublishSubject.
 */
package by.dorrinix.ab.epoxy_holders.review;

import io.reactivex.rxjava3.subjects.PublishSubject;
import android.widget.EditText;

import by.dorrinix.ab.activity.create_review.third_step.TextChangeListener;
import by.dorrinix.ab.activity.type_review.ReviewResultContract;
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import lazy.LazyValue;
import common.ReviewsWithStats;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReviewSummaryTextWatcher extends CallbackTextWatcher {
    public final EditText textView;
    public final ReviewSectionListener listener;
    public final ReviewInputHolder holder;
    public final LazyValue subject;

    public ReviewSummaryTextWatcher(TextInputEditTextAutofill textInputEditText, ReviewSectionListener sectionListener, ReviewInputHolder holderInput2) {
        super(null, null, 7);
        Intrinsics.checkNotNullParameter(textInputEditText, "textView");
        Intrinsics.checkNotNullParameter(holderInput2, "holder");
        this.textView = textInputEditText;
        this.listener = sectionListener;
        this.holder = holderInput2;
        // Built on the first getValue from SubjectFactory.first; onTextChanged casts the value to
        // PublishSubject.
        this.subject = new LazyValue(SubjectFactory.first);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int startPos, int textLengthBefore, int textLengthCount) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        // The watcher is detached while it rewrites the field, so its own setText does not
        // re-enter this method; it is reattached at the end.
        textView.removeTextChangedListener(this);
        Boolean counterVisible = holder.host.counterVisible;
        holder.setError(null, counterVisible != null ? counterVisible.booleanValue() : false);

        ReviewsWithStats Result;
        boolean match2 = ReviewResultContract.multiSpacePattern.containsMatchIn(charSequence);
        boolean match = StringsKt.contains(charSequence, "\n", false);

        if (match2 || match) {
            String value = ReviewResultContract.multiSpacePattern.replace(charSequence.toString(), String.valueOf(' '));
            String value2 = StringsKt.replace(value, "\n", "", false);
            textView.setText(value2);
            if (textLengthCount != 0) {
                // On an insertion, the cursor moves past the inserted count only if cleaning did
                // not shorten the text, and is then clamped to the new length. For example, typing
                // a newline at position 2 of "ab" gives "ab\n" with start 2 and count 1. The
                // cleaned "ab" is shorter, so the cursor stays at 2. When count is 0, the cursor
                // stays at start.
                int addThis = value2.length() >= charSequence.toString().length() ? textLengthCount : 0;
                startPos = startPos + addThis;
                if (startPos > this.textView.getText().length()) {
                    startPos = this.textView.getText().length();
                }
            }
            this.textView.setSelection(startPos);
            Result = new ReviewsWithStats(value2, Integer.valueOf(startPos));
        } else {
            // Text that needs no cleaning is reported with the field's current selection end.
            Result = new ReviewsWithStats(charSequence.toString(), Integer.valueOf(textView.getSelectionEnd()));
        }
        // A non-null listener must also implement TextChangeListener, or the cast throws
        // ClassCastException.
        ReviewSectionListener scheduler = this.listener;
        if (scheduler != null) {
            ((TextChangeListener) scheduler).onTextChanged((String) Result.getFirst(), (Integer) Result.getSecond(), false);
        }

        ((PublishSubject) this.subject.getValue()).onNext(Result);
        this.textView.addTextChangedListener(this);
    }
}

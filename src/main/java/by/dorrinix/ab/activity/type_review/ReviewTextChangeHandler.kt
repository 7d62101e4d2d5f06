/*
 * Reacts to each edit of the review text by styling newly typed characters according to the
 * heading, bold and italic check boxes. It finds where the change happened from the length
 * difference against the activity's previousText and the activity's selection pair. It then stores
 * the new text as previousText for the next call. Deletions only move the cursor, while insertions
 * other than a single newline get a heading span and bold or italic styles through
 * MarkdownRenderer.
 */
package by.dorrinix.ab.activity.type_review

import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import by.dorrinix.ab.util.markdown.MarkdownRenderer
import by.dorrinix.ab.util.markdown.MarkdownStyle

class ReviewTextChangeHandler(
    private val activity: TypeReviewActivity
) :
    (Editable) -> Unit {

    override fun invoke(editable: Editable) {
        val text = editable.toString();
        // Positive for an insertion and negative for a deletion; zero when the length is
        // unchanged, such as when one character replaces another.
        val diff = text.length - activity.previousText.length;
        val isHeadingChecked = activity.getHeadingCheckBox().isChecked;
        val isBoldChecked = activity.getBoldCheckBox().isChecked;
        val isItalicChecked = activity.getItalicCheckBox().isChecked;
        val textView = activity.getReviewText();
        val start: Int;
        val selectionEnd = activity.selection.second;
        if (diff < 0) {
            // The cursor moves back by the number of removed characters: a selection end of 7 and
            // a diff of -2 give 5.
            textView.setSelection(
                selectionEnd.toInt()
                    .plus(diff)
            );
        } else {
            // End of the inserted text; the insertion begins at start - diff
            start = activity.selection.first.toInt()
                .plus(diff);
            // Requires a non-negative insertion start and a diff above zero, so a zero-length
            // change styles nothing.
            if (start - diff >= 0 && start > start - diff) {
                // A lone inserted newline stays unstyled, so pressing Enter does not carry styles
                // onto the line break.
                if (textView.text.subSequence(start - diff, start).toString() != "\n") {
                    val oldStyles = MarkdownRenderer.getStylesInRange(
                        textView,
                        start - diff,
                        start
                    );
                    // The heading is applied only when the inserted range does not already carry
                    // it.
                    if (isHeadingChecked && MarkdownStyle.HEADING !in oldStyles) {
                        // Extend an existing heading span at the insertion point instead of stacking a new one
                        val spans = activity.getReviewText().text.getSpans(
                            start - diff,
                            start - diff,
                            RelativeSizeSpan::class.java
                        )
                        // With no size-2 span at the insertion point, the new heading starts at
                        // the inserted text; otherwise it starts where that span started.
                        var previousStart = start - diff;
                        for (i in spans.indices) {
                            val span = spans[i];
                            // Only size-2 spans count as heading spans. For example, with a
                            // heading over 0..5 and one character typed at 5 (selection 5, diff 1,
                            // start 6), the old span is removed and a new one covers 0..6.
                            if (span.sizeChange == 2.0f) {
                                previousStart = activity.getReviewText().text.getSpanStart(span);
                                activity.getReviewText().text.removeSpan(span);
                            }
                        }
                        // Exclusive at both ends, so text typed at the span's end does not extend it.
                        activity.getReviewText().text.setSpan(
                            RelativeSizeSpan(2.0f),
                            previousStart,
                            start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        activity.getReviewText().text.setSpan(
                            StyleSpan(Typeface.BOLD),
                            previousStart,
                            start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Bold and italic are applied only without the heading; with the heading
                    // checked, only italic can be added, since the heading span is already bold.
                    if (isBoldChecked && !isHeadingChecked && isItalicChecked) {
                        MarkdownRenderer.applyStyle(
                            textView,
                            start - diff,
                            start,
                            Typeface.BOLD
                        )
                        MarkdownRenderer.applyStyle(
                            textView,
                            start - diff,
                            start,
                            Typeface.ITALIC
                        )
                    } else if (isBoldChecked && !isHeadingChecked && !isItalicChecked) {
                        MarkdownRenderer.applyStyle(
                            textView,
                            start - diff,
                            start,
                            Typeface.BOLD
                        )
                    } else if (isItalicChecked) {
                        MarkdownRenderer.applyStyle(
                            textView,
                            start - diff,
                            start,
                            Typeface.ITALIC
                        )
                    }
                    // The cursor goes to the end of the inserted text after styling.
                    textView.setSelection(start)
                }
            }
        }
        // Runs on every path, including deletions and a typed newline, so the next diff is
        // measured against this text.
        activity.previousText = text;
    }
}

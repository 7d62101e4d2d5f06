/*
 * Reacts to selection changes in the review field: it stores the new range on the activity and
 * sets the heading, bold and italic checkboxes to match the styles MarkdownRenderer finds in that
 * range. Each checkbox's change listener is removed before setChecked and restored afterwards, so
 * syncing the boxes does not trigger the activity's checked-change handling.
 */
package by.dorrinix.ab.activity.type_review;

import android.widget.CheckBox;

import by.dorrinix.ab.util.markdown.MarkdownRenderer;
import by.dorrinix.ab.util.markdown.MarkdownStyle;
import by.dorrinix.ab.widget.edittext.SelectableEditText;

import common.ReviewsWithStats;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class TextSelectionListener implements Function2<Integer, Integer, Unit> {
    public final TypeReviewActivity activity;

    public TextSelectionListener(TypeReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Integer startArg, Integer endArg) {
        int start = ((Number) startArg).intValue();
        int end = ((Number) endArg).intValue();
        activity.selection = new kotlin.Pair<>(Integer.valueOf(start), Integer.valueOf(end));

        SelectableEditText editText = activity.getReviewText();
        ArrayList stylesInRange = MarkdownRenderer.getStylesInRange(
                editText, start, end);
        // Only the plain styles are tested, so a BOLD_ITALIC or HEADING_ITALIC entry on its own
        // checks none of the boxes.
        boolean headingPresent = stylesInRange.contains(MarkdownStyle.HEADING);
        // Bold is shown unchecked inside a heading even when bold spans are present.
        boolean boldPresent = stylesInRange.contains(MarkdownStyle.BOLD) && !headingPresent;
        boolean singleSelectionPresent = stylesInRange.contains(MarkdownStyle.ITALIC);

        ((CheckBox) activity.headingCheckBoxLazy.getValue()).setOnCheckedChangeListener(null);
        ((CheckBox) activity.headingCheckBoxLazy.getValue()).setChecked(headingPresent);
        ((CheckBox) activity.headingCheckBoxLazy.getValue()).setOnCheckedChangeListener(activity.checkedChangeListener);

        ((CheckBox) activity.boldCheckBoxLazy.getValue()).setOnCheckedChangeListener(null);
        ((CheckBox) activity.boldCheckBoxLazy.getValue()).setChecked(boldPresent);
        ((CheckBox) activity.boldCheckBoxLazy.getValue()).setOnCheckedChangeListener(activity.checkedChangeListener);

        ((CheckBox) activity.italicCheckBoxLazy.getValue()).setOnCheckedChangeListener(null);
        ((CheckBox) activity.italicCheckBoxLazy.getValue()).setChecked(singleSelectionPresent);
        ((CheckBox) activity.italicCheckBoxLazy.getValue()).setOnCheckedChangeListener(activity.checkedChangeListener);
        // Unit.INSTANCE satisfies the Kotlin Function2 return type and carries no result.
        return Unit.INSTANCE;
    }
}

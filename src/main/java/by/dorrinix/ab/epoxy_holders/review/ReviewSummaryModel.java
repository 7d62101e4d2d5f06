/*
 * Abstract Epoxy model that binds a review summary text field in a ReviewInputHolder from its
 * public fields. bindHolder first detaches the holder's text watcher, then writes the text, hint,
 * length filter and focus listener. It then reattaches the watcher and sets the error state and
 * cursor position. When filtersEnabled is false it also adds an emoji filter.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.text.InputFilter;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import text.filter.EmojiInputFilter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReviewSummaryModel extends com.airbnb.epoxy.w {
    public String text;
    public String description;
    public String hint;
    public Integer maxLength;
    public Boolean counterVisible;
    public boolean filtersEnabled;
    public Integer selectionIndex;
    public ReviewSectionListener listener;

    @Override
    public final void e(Object obj) {
        bindHolder((ReviewInputHolder) obj);
    }

    @Override
    public final int i() {
        return R.layout.view_review_summary;
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((ReviewInputHolder) baseViewHolder);
    }

    public final void bindHolder(ReviewInputHolder reviewInputHolder) {
        Intrinsics.checkNotNullParameter(reviewInputHolder, "holder");
        String text = this.text;
        String description = this.description;
        Boolean booleanValue = this.counterVisible;

        boolean counterVisible = booleanValue != null ? booleanValue.booleanValue() : false;

        String hint = this.hint;
        Integer maxLength = this.maxLength;
        Integer selectionIndex = this.selectionIndex;
        boolean filtersEnabled = this.filtersEnabled;

        // The watcher is removed before setText and added back afterwards, so the text written
        // here is not reported to it as a user edit.
        reviewInputHolder.getField().removeTextChangedListener((ReviewSummaryTextWatcher) reviewInputHolder.presenter.getValue());
        reviewInputHolder.getField().setText(text);
        // The hint shows only while the text is null or empty. For example, text "abc" sets the
        // hint to an empty string.
        reviewInputHolder.getField().setHint((text == null || text.length() == 0) ? hint : "");

        // A set maxLength replaces all current filters with one LengthFilter. When it is null,
        // filters from earlier binds stay on the field.
        if (maxLength != null) {
            reviewInputHolder.getField().setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        reviewInputHolder.getField().setOnFocusChangeListener(new HintFocusListener(reviewInputHolder, hint));
        reviewInputHolder.getField().addTextChangedListener((ReviewSummaryTextWatcher) reviewInputHolder.presenter.getValue());

        // With null text the previous error display is left untouched. A null counterVisible
        // counts as false.
        if (text != null) {
            reviewInputHolder.setError(description, counterVisible);
        }

        // The cursor goes to selectionIndex if given, else to the end of the text, else to 0. For
        // example, text "abc" with no index puts it at 3. The index must not exceed the text
        // length, or setSelection throws.
        int position = selectionIndex != null ? selectionIndex : (text != null ? text.length() : 0);
        reviewInputHolder.getField().setSelection(position);

        // A false filtersEnabled appends an EmojiInputFilter after the filters the field already
        // has, including any length filter set above.
        if (!filtersEnabled) {
            InputFilter[] filters = reviewInputHolder.getField().getFilters();
            Intrinsics.checkNotNullExpressionValue(filters, "getFilters(...)");
            ArrayList value = (ArrayList) kotlin.collections.ArraysKt.toMutableList(filters);
            value.add(new EmojiInputFilter());
            reviewInputHolder.getField().setFilters((InputFilter[]) value.toArray(new InputFilter[0]));
        }
    }
}

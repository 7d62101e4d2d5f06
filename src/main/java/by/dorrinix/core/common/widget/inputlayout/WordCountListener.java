/*
 * Counts the words of an input with TextMetrics.countWords and shows a "count / limit label"
 * helper on an OnlinerInputLayout, setting error or normal state. When maxMode is set, every
 * non-empty edit shows the counter, and going over the limit is an error. Otherwise the limit is a
 * minimum. Edits show the counter only while the count is between 1 and limit-1, without an error.
 * Losing focus with fewer words shows the counter and sets the error.
 */
package by.dorrinix.core.common.widget.inputlayout;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import util.RxUtils;
import app.util.LocaleConstants;
import app.util.TextMetrics;

import java.util.Locale;

public final class WordCountListener implements InputLayoutListener {
    /**
     * Word threshold, also used as the quantity for the plural label.
     */
    public final int limit;
    /**
     * True treats limit as a maximum; false treats it as a minimum.
     */
    public final boolean maxMode;

    public WordCountListener(int limit, boolean maxMode) {
        this.limit = limit;
        this.maxMode = maxMode;
    }

    @Override
    public final void onInputChanged(String changedText, OnlinerInputLayout inputLayout) {
        // Counted once before the mode branch, so both branches use the same value.
        int wordCount = TextMetrics.countWords(changedText);
        int limit = this.limit;
        if (this.maxMode) {
            // No words hides the helper as INVISIBLE, keeping its space, and clears any error.
            if (wordCount == 0) {
                View view = inputLayout.helperText;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                inputLayout.setNormalState();
            } else {
                View view2 = inputLayout.helperText;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                TextView textView = inputLayout.helperText;
                if (textView != null) {
                    Locale locale = LocaleConstants.RUSSIAN_BELARUS;
                    Object[] args = new Object[]{wordCount, limit, inputLayout.getContext().getResources().getQuantityString(R.plurals.label_max_words, limit, limit)};
                    // Example: limit 50 and 53 words gives "53 / 50" plus the label, and the check
                    // below sets error since 53 > 50.
                    String strV = RxUtils.format(args, args.length, locale, "%d / %d %s", "format(...)");
                    textView.setText(strV);
                }
                if (wordCount > limit) {
                    inputLayout.setErrorState();
                } else {
                    inputLayout.setNormalState();
                }
            }
        } else {
            // Example with limit 20: 0 words or 20 and more hide the helper, and 7 words show "7 /
            // 20" plus the label.
            if (wordCount >= limit || wordCount <= 0) {
                View view3 = inputLayout.helperText;
                if (view3 != null) {
                    view3.setVisibility(View.INVISIBLE);
                }
                inputLayout.setNormalState();
            } else {
                View view4 = inputLayout.helperText;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                }
                TextView textView2 = inputLayout.helperText;
                if (textView2 != null) {
                    Locale locale2 = LocaleConstants.RUSSIAN_BELARUS;
                    Object[] args2 = new Object[]{wordCount, limit, inputLayout.getContext().getResources().getQuantityString(R.plurals.label_min_words, limit, limit)};
                    String strV2 = RxUtils.format(args2, args2.length, locale2, "%d / %d %s", "format(...)");
                    textView2.setText(strV2);
                }
            }
        }
    }

    @Override
    public final void onFocusChanged(boolean hasFocus, String text, OnlinerInputLayout inputLayout) {
        // The minimum is enforced only when focus is lost, so users are not flagged while still
        // typing.
        if (!hasFocus && !this.maxMode) {
            int wordCount = TextMetrics.countWords(text);
            int limit = this.limit;
            if (wordCount < this.limit) {
                View view = inputLayout.helperText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                TextView textView = inputLayout.helperText;
                if (textView != null) {
                    Locale locale = LocaleConstants.RUSSIAN_BELARUS;
                    Object[] args = new Object[]{wordCount, limit, inputLayout.getContext().getResources().getQuantityString(R.plurals.label_min_words, limit, limit)};
                    String strV = RxUtils.format(args, args.length, locale, "%d / %d %s", "format(...)");
                    textView.setText(strV);
                }
                // This error is cleared by a later edit that reaches the limit or empties the
                // field, through setNormalState.
                inputLayout.setErrorState();
            }
        }
    }
}

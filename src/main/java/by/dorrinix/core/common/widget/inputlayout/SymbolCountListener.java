/*
 * Counts the characters of an input and shows a "count / limit label" helper on an
 * OnlinerInputLayout, switching the layout between error and normal state. With maxMode the limit
 * is a maximum: any non-empty text shows the counter, and text over the limit is an error. Without
 * it the limit is a minimum. While typing, the counter appears only for 1 to limit-1 characters
 * and never sets an error. On focus loss, text under the limit shows the counter and sets the
 * error.
 */
package by.dorrinix.core.common.widget.inputlayout;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import util.RxUtils;
import app.util.LocaleConstants;
import app.util.TextMetrics;

import java.util.Locale;

public final class SymbolCountListener implements InputLayoutListener {
    /**
     * Character threshold, also used as the quantity for the plural label.
     */
    public final int limit;
    /**
     * True treats limit as a maximum; false treats it as a minimum.
     */
    public final boolean maxMode;

    public SymbolCountListener(int limit, boolean maxMode) {
        this.limit = limit;
        this.maxMode = maxMode;
    }

    @Override
    public final void onInputChanged(String changedText, OnlinerInputLayout inputLayout) {
        int limit = this.limit;
        if (this.maxMode) {
            // Counts with TextMetrics.countCharacters rather than String.length, so its rules for
            // what counts as a character apply.
            int charCount = TextMetrics.countCharacters(changedText);
            // Empty text hides the helper as INVISIBLE, which keeps its space in the layout, and
            // clears any error.
            if (charCount == 0) {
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
                    Object[] args = new Object[]{charCount, limit, inputLayout.getContext().getResources().getQuantityString(R.plurals.label_max_symbols, limit, limit)};
                    // Count, limit and plural label fill the pattern in that order, formatted for
                    // the RUSSIAN_BELARUS locale. Example: limit 100 and 120 characters gives "120
                    // / 100" plus the label, then an error, since 120 > 100.
                    String strV = RxUtils.format(args, args.length, locale, "%d / %d %s", "format(...)");
                    textView.setText(strV);
                }
                if (charCount > limit) {
                    inputLayout.setErrorState();
                } else {
                    inputLayout.setNormalState();
                }
            }
        } else {
            int charCount2 = TextMetrics.countCharacters(changedText);
            // At or above the minimum, or when empty, the helper is hidden and the state reset.
            // Example with limit 10: 0 or 10 and more characters hide it, and 4 shows "4 / 10"
            // plus the label.
            if (charCount2 >= limit || charCount2 <= 0) {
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
                    Object[] args2 = new Object[]{charCount2, limit, inputLayout.getContext().getResources().getQuantityString(R.plurals.label_min_symbols, limit, limit)};
                    String strV2 = RxUtils.format(args2, args2.length, locale2, "%d / %d %s", "format(...)");
                    textView2.setText(strV2);
                }
            }
        }
    }

    @Override
    public final void onFocusChanged(boolean hasFocus, String text, OnlinerInputLayout inputLayout) {
        // Only minimum mode checks when the field loses focus, since typing never flags short
        // text. Empty text also gets the error here when limit is positive, because 0 < limit.
        if (!hasFocus && !this.maxMode) {
            int charCount = TextMetrics.countCharacters(text);
            int limit = this.limit;
            if (charCount < this.limit) {
                View view = inputLayout.helperText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                TextView textView = inputLayout.helperText;
                if (textView != null) {
                    Locale locale = LocaleConstants.RUSSIAN_BELARUS;
                    Object[] args = new Object[]{charCount, limit, inputLayout.getContext().getResources().getQuantityString(R.plurals.label_min_symbols, limit, limit)};
                    String strV = RxUtils.format(args, args.length, locale, "%d / %d %s", "format(...)");
                    textView.setText(strV);
                }
                // The error is set only here; in minimum mode it stays until an edit brings the
                // count to 0 or to the limit, which calls setNormalState.
                inputLayout.setErrorState();
            }
        }
    }
}

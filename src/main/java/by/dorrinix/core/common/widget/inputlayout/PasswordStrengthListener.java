/*
 * Shows a password's strength in the counter text of an OnlinerInputLayout. Both callbacks go
 * through updateStrengthLabel: every text change refreshes the label, and losing focus refreshes
 * it with the final text. Gaining focus does nothing. The label is hidden when the strength
 * evaluator returns null. Otherwise it shows either a minimum-length prompt or the strength label
 * with a symbol count.
 */
package by.dorrinix.core.common.widget.inputlayout;

import android.content.Context;
import android.widget.TextView;

import by.dorrinix.advert.R;

import app.net.LengthStyle;
import app.net.TypedSourceLoader;
import androidx.appcompat.widget.AppCompatTextView;
import by.dorrinix.ui.base.ViewHelpers;

public final class PasswordStrengthListener implements InputLayoutListener {
    /**
     * Static, so it needs no listener instance; counterText may be null, and every access to it
     * checks for that first.
     */
    public static void updateStrengthLabel(String changedText, OnlinerInputLayout inputLayout) {
        LengthStyle passwordStrength = TypedSourceLoader.evaluatePasswordStrength(changedText);
        if (passwordStrength != null) {
            AppCompatTextView counterView = inputLayout.counterText;
            if (counterView != null) {
                ViewHelpers.show(counterView);
            }
            // The number 8 is both the length threshold and the quantity passed to the plural.
            // Example: 5 characters shows the minimum text plus the plural for 8 symbols.
            if (changedText.length() < 8) {
                TextView textView = inputLayout.counterText;
                if (textView != null) {
                    Context context = inputLayout.getContext();
                    StringBuilder minimum = new StringBuilder(context.getString(R.string.password_minimum)).append(" ").append(context.getResources().getQuantityString(R.plurals.label_symbols, 8, 8));
                    textView.setText(minimum);
                }
            } else {
                TextView textView2 = inputLayout.counterText;
                if (textView2 != null) {
                    Context context2 = inputLayout.getContext();
                    // From 8 characters up, the label shows the strength label, a comma, and the
                    // plural for the actual length. Example: 12 characters gives the strength text
                    // followed by the 12-symbol plural.
                    StringBuilder strength = new StringBuilder(context2.getString(passwordStrength.getLabelRes())).append(", ").append(context2.getResources().getQuantityString(R.plurals.label_symbols, changedText.length(), changedText.length()));
                    textView2.setText(strength);
                }
            }
        } else {
            AppCompatTextView counterView = inputLayout.counterText;
            if (counterView != null) {
                ViewHelpers.hide(counterView);
            }
        }
    }

    @Override
    public final void onInputChanged(String changedText, OnlinerInputLayout inputLayout) {
        updateStrengthLabel(changedText, inputLayout);
    }

    @Override
    public final void onFocusChanged(boolean hasFocus, String text, OnlinerInputLayout inputLayout) {
        if (!hasFocus) {
            updateStrengthLabel(text, inputLayout);
        }
    }
}

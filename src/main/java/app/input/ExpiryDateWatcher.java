/*
 * Text watcher that keeps an expiry field in MM/YY form. After each edit it strips slashes, keeps
 * at most four digits, clamps the month to 01..12, raises a two-digit year below the current one
 * to the current year, and puts the slash back after the month. The editing flag guards against
 * the re-entrant call that replacing the text triggers.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.time.LocalDate;

public final class ExpiryDateWatcher implements TextWatcher {
    public boolean editing;

    // Keeps the two-digit month at the start of the buffer within 01..12.
    public static void clampMonth(int month, StringBuffer sb) {
        if (month > 12) {
            sb.replace(0, 2, "12");
        } else if (month < 1 && sb.length() >= 2) {
            sb.replace(0, 2, "01");
        }

    }

    @Override
    public final void afterTextChanged(Editable s) {
        int len = 0;
        if (s != null) {
            len = s.length();
        } else {
        }

        if (!this.editing) {
            this.editing = true;
            StringBuffer sb = new StringBuffer(StringsKt.replace(String.valueOf(s), "/", "", false));
            if (sb.length() > 4) {
                sb.delete(4, sb.length());
            }

            int month;
            try {
                String digits = sb.toString();
                Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
                // The full digit string is parsed only to reject input that is not a number;
                // anything that fails, including an empty field, clears the field.
                month = Integer.parseInt(digits);
            } catch (NumberFormatException e) {
                if (s != null) {
                    s.replace(0, len, "");
                }

                this.editing = false;
                return;
            }

            // len is the length before slashes were removed, so text that already holds the slash,
            // like 12/, also takes this branch.
            if (len > 2) {
                String monthText = sb.substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(monthText, "substring(...)");
                clampMonth(Integer.parseInt(monthText), sb);
                int year;
                // The year is checked only once both of its digits are present. A two-digit year
                // below the current one is replaced by the current year; later years stay as
                // typed.
                if (sb.length() == 4) {
                    int nowYear = LocalDate.now().getYear();
                    String yearText = String.valueOf(nowYear);
                    String shortYear = yearText.substring(2, yearText.length());
                    Intrinsics.checkNotNullExpressionValue(shortYear, "substring(...)");
                    year = Integer.parseInt(shortYear);
                    String enteredYear = sb.substring(2, sb.length());
                    Intrinsics.checkNotNullExpressionValue(enteredYear, "substring(...)");
                    if (Integer.parseInt(enteredYear) < year) {
                        sb.replace(2, sb.length(), String.valueOf(year));
                    }
                }

                // The slash appears only after a third character: typing 135 clamps the month and
                // gives 12/5.
                sb.insert(2, "/");
            } else {
                // With two characters or fewer the whole number is the month: 1 and 0 are kept, 15
                // becomes 12 and 00 becomes 01.
                clampMonth(month, sb);
            }

            if (s != null) {
                s.replace(0, len, (CharSequence) sb);
            }

            this.editing = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

/*
 * Text watcher that reformats a card number field after each edit by stripping spaces and
 * inserting one after every four characters. The updating flag stops the replace call, which fires
 * this watcher again, from recursing.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class CardNumberWatcher implements TextWatcher {
    public boolean updating;

    @Override
    public final void afterTextChanged(Editable s) {
        int len = 0;
        if (s != null) {
            len = s.length();
        } else {
        }

        if (!this.updating) {
            this.updating = true;
            // Input of four characters or fewer is left as typed, since no separator is needed
            // yet.
            if (len > 4) {
                StringBuffer sb = new StringBuffer(StringsKt.replace(String.valueOf(s), " ", "", false));

                // Separates the digits into groups of four.
                for (int i = 4; i < sb.length(); i += 5) {
                    // Stepping by 5 allows for the space just inserted: 123456789 becomes 1234
                    // 5678 9.
                    sb.insert(i, " ");
                }

                if (s != null) {
                    s.replace(0, len, (CharSequence) sb);
                }
            }

            this.updating = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

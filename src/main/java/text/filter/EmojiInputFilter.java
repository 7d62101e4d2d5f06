/*
 * Rejects a whole insertion when any inserted character is a surrogate or other-symbol character,
 * and otherwise accepts it unchanged.
 */
package text.filter;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        while (start < end) {
            int type = Character.getType(source.charAt(start));
            // 19 = SURROGATE, 28 = OTHER_SYMBOL: reject input containing emoji
            if (type != 19 && type != 28) {
                start = start + 1 + 0;
            } else {
                // Returning an empty string discards the entire inserted text, not just the
                // offending character.
                return "";
            }
        }
        // Null tells the framework to keep the proposed text as is.
        return null;
    }
}

package by.dorrinix.abtest.util;

import android.text.util.Linkify;

import com.google.common.base.e_2;

/**
 * Rejects a link match if any character in [start, end) is in the CYRILLIC Unicode block. Only
 * that block counts, not its supplements.
 */
public final class NoCyrillicMatchFilter implements Linkify.MatchFilter {
    @Override
    public final boolean acceptMatch(final CharSequence text, final int start, final int end) {
        e_2.l(text, "text");
        final CharSequence subSequence = text.subSequence(start, end);
        for (int length = subSequence.length(), i = 0; i < length; ++i) {
            if (e_2.e(Character.UnicodeBlock.of(subSequence.charAt(i)), Character.UnicodeBlock.CYRILLIC)) {
                return false;
            }
        }
        return true;
    }
}

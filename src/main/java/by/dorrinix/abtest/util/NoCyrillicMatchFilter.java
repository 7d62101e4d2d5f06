/*
 * A Linkify filter that rejects any candidate link whose matched text contains a character from
 * the Cyrillic Unicode block. "example.com" is linked, while a match with any such letter stays
 * plain text.
 */
package by.dorrinix.abtest.util;

import android.text.util.Linkify;

import kotlin.jvm.internal.Intrinsics;

public final class NoCyrillicMatchFilter implements Linkify.MatchFilter {
    @Override
    public final boolean acceptMatch(final CharSequence text, final int start, final int end) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Only the matched range [start, end) is checked. The Cyrillic Supplement block counts as
        // a different block and is not rejected.
        final CharSequence subSequence = text.subSequence(start, end);
        for (int length = subSequence.length(), i = 0; i < length; ++i) {
            if (Intrinsics.areEqual(Character.UnicodeBlock.of(subSequence.charAt(i)), Character.UnicodeBlock.CYRILLIC)) {
                return false;
            }
        }
        return true;
    }
}

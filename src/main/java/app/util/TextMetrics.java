package app.util;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TextMetrics {
    // Counts code points after trimming and collapsing runs of spaces into one.
    public static int countCharacters(String text) {
        // Null counts as zero rather than throwing.
        if (text == null) return 0;
        String collapsed = new Regex(" +").replace(new Regex("^ *").replace(StringsKt.trim(text).toString(), ""), " ");
        // Counts code points, so a surrogate pair adds one, not two.
        return collapsed.codePointCount(0, collapsed.length());
    }

    public static int countWords(String text) {
        if (text == null) return 0;
        boolean inWord = false;
        int lastIndex = text.length() - 1;
        int length = text.length();
        int wordCount = 0;
        for (int i = 0; i < length; i++) {
            // The last character is never just marked as in a word, so a word ending the text is
            // counted below.
            if (Character.isLetterOrDigit(text.charAt(i)) && i != lastIndex) {
                inWord = true;
                continue;
            } else {
                if (!Character.isLetterOrDigit(text.charAt(i)) && inWord) {
                    wordCount++;
                    inWord = false;
                    continue;
                }
                // A word that runs up to the end of the text has no trailing separator.
                if (Character.isLetterOrDigit(text.charAt(i)) && i == lastIndex) {
                    wordCount++;
                }
            }
        }
        return wordCount;
    }
}

package kotlin.text;

import java.util.List;

/**
 * Thin hand-on: the minified name under which the code calls Kotlin's StringsKt facade. Each member
 * only hands on to the real library function; the trailing int of the *$default forms is the mask
 * of the defaulted arguments, whose default values the callers pass anyway.
 */
public final class r_2 {
    private r_2() {
    }

    /** StringsKt.trim(CharSequence) */
    public static CharSequence x0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** StringsKt.replace(String, char, char, ignoreCase = false) */
    public static String g0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** StringsKt.replace(String, String, String, ignoreCase = false) */
    public static String h0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.contains(CharSequence, char, ignoreCase = false) */
    public static boolean K(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** StringsKt.contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean J(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.endsWith(String, String, ignoreCase) */
    public static boolean L(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** StringsKt.startsWith(String, String, ignoreCase) */
    public static boolean n0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.equals(String, String, ignoreCase = true) */
    public static boolean N(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    /** StringsKt.indexOf(CharSequence, char, startIndex, ignoreCase) */
    public static int R(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    /** StringsKt.indexOf(CharSequence, String, startIndex, ignoreCase) */
    public static int S(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** StringsKt.split(CharSequence, String[], ignoreCase = false, limit) */
    public static List<String> l0(CharSequence text, String[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}

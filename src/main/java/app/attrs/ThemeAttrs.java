/*
 * Exposes attrIds, one static table of ten fixed integer attribute ids, listed in ascending
 * numeric order.
 */
package app.attrs;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {
            2130969214,
            2130969277,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969287,
            2130969297
    };
}

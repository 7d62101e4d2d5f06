/*
 * Shared two-element id array; the reference is final but elements stay writable.
 */
package app.theme;

public abstract class ThemeAttrs {

    // Attribute resource ids
    public static final int[] themeAttrs = new int[]{
            2130968916,
            2130968917};
}

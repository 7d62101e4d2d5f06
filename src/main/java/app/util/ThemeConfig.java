/*
 * Non-instantiable holder whose only member is the constant stable, 0.
 */
package app.util;

public abstract class ThemeConfig {
    public static final int stable = 0;
}

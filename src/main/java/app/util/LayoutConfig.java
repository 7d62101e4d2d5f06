/*
 * Non-instantiable holder exposing only the constant stable, set to 0.
 */
package app.util;

public abstract class LayoutConfig {
    public static final int stable = 0;
}

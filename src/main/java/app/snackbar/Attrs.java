/*
 * A fixed array of theme attribute ids, shared as a static constant.
 */
package app.snackbar;

public abstract class Attrs {
    public static final int[] themeAttrs = {16843039, 2130968612, 2130968630, 2130968654, 2130968657, 2130968658, 2130968991,
            2130969397, 2130969591, 2130969599};
}

package app.util4;

/**
 * Holds only a constant and has no behavior.
 */
public abstract class LayoutConfig {
    public static final int stable = 0;
}

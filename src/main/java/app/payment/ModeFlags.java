/*
 * Holds one constant integer flag, set to 0.
 */
package app.payment;

public abstract class ModeFlags {
    public static final int MODE_FLAG;

    static {
        MODE_FLAG = 0;
    }
}

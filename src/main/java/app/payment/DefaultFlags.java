/*
 * Holds one constant integer flag, set to 0.
 */
package app.payment;

public abstract class DefaultFlags {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}

/*
 * Holds one int constant, DEFAULT_FLAGS, set to 0.
 */
package app.payment.card;

public abstract class CardFlags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}

package app.payment.card;

import androidx.compose.runtime.internal.e_2;

/**
 * Holds the default flag set, which is always 0.
 */
public abstract class CardFlags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        int ignored = e_2.a;
    }
}

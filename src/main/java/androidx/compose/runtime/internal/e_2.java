/*
 * Defines a static int constant that is set to zero when the class loads.
 */
package androidx.compose.runtime.internal;

import java.util.HashMap;

public abstract class e_2 {
    public static final int a;

    static {
        a = 0;
        new HashMap<>();
    }
}

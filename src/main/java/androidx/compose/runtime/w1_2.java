/*
 * Singleton policy whose method a reports any two values as unequal; its b does nothing, and
 * toString names it.
 */
package androidx.compose.runtime;

public final class w1_2 implements r3_2 {
    public static final w1_2 a = new w1_2();

    // Values are never considered equal.
    @Override
    public final boolean a(Object first, Object second) {
        return false;
    }

    @Override
    public final void b() {}

    @Override
    public final String toString() {
        return "NeverEqualPolicy";
    }
}

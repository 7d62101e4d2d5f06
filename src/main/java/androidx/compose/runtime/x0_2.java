/*
 * Singleton holder that exposes g_2.d as the static field b.
 */
package androidx.compose.runtime;

public final class x0_2 {
    public static final x0_2 a = new x0_2();
    public static final androidx.compose.runtime.internal.g_2 b = androidx.compose.runtime.internal.g_2.d;
}

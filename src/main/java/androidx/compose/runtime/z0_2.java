/*
 * Adapts a coroutine scope to e3_2. Its method a does nothing, while b and c both cancel the scope
 * with a newly built m0_2(1) as the cancellation exception.
 */
package androidx.compose.runtime;

import kotlinx.coroutines.CoroutineScopeKt;

public final class z0_2 implements e3_2 {
    public final kotlinx.coroutines.CoroutineScope a;

    public z0_2(kotlinx.coroutines.internal.ContextScope scope) {
        this.a = scope;
    }

    @Override
    public final void a() {}

    // Cancels the scope.
    @Override
    public final void b() {
        // A fresh exception is built on each call, so b and c never share one instance.
        androidx.compose.animation.core.m0_2 cancellation = new androidx.compose.animation.core.m0_2(1);
        CoroutineScopeKt.cancel(a, cancellation);
    }

    // Cancels the scope.
    @Override
    public final void c() {
        androidx.compose.animation.core.m0_2 cancellation = new androidx.compose.animation.core.m0_2(1);
        CoroutineScopeKt.cancel(a, cancellation);
    }
}

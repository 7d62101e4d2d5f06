package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Thin hand-on: the minified name under which the code calls the kotlinx.coroutines builders
 * (BuildersKt, CoroutineScopeKt, JobKt, SupervisorKt). Each member only hands on to the real
 * library function; the trailing int of launch's $default form is the mask of the arguments left to
 * their defaults.
 */
public final class c0_2 {
    private c0_2() {
    }

    /** BuildersKt.launch$default(scope, context, start, block) */
    public static Job u(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope,
                (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start],
                block);
    }

    /** CoroutineScopeKt.CoroutineScope(context), which is a ContextScope */
    public static ContextScope a(CoroutineContext context) {
        return (ContextScope) CoroutineScopeKt.CoroutineScope(context);
    }

    /** JobKt.Job(parent = null) */
    public static CompletableJob b() {
        return JobKt.Job(null);
    }

    /** SupervisorKt.SupervisorJob(parent = null) */
    public static CompletableJob c() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** CoroutineScopeKt.cancel(scope, cause) */
    public static void e(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}

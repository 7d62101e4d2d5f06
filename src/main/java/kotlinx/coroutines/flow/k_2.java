package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Thin hand-on: the minified name under which the code calls the kotlinx.coroutines.flow facade
 * (FlowKt, SharedFlowKt, StateFlowKt). Each member only hands on to the real library function; the
 * trailing int of MutableSharedFlow's $default form is the mask of the arguments left to their
 * defaults.
 */
public final class k_2 {
    private k_2() {
    }

    /** SharedFlowKt.MutableSharedFlow$default(replay, extraBufferCapacity, onBufferOverflow) */
    public static <T> MutableSharedFlow<T> a(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow,
            int defaults) {
        return SharedFlowKt.MutableSharedFlow(
                (defaults & 1) != 0 ? 0 : replay,
                (defaults & 2) != 0 ? 0 : extraBufferCapacity,
                (defaults & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    /** StateFlowKt.MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> b(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** FlowKt.flatMapLatest(flow, transform) */
    public static <T, R> Flow<R> i(
            Function2<? super T, ? super Continuation<? super Flow<? extends R>>, ?> transform, Flow<? extends T> flow) {
        return FlowKt.flatMapLatest(flow, transform);
    }

    /** FlowKt.flowOn(flow, context) */
    public static <T> Flow<T> j(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    /** FlowKt.launchIn(flow, scope) */
    public static <T> Job l(Flow<? extends T> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    /** FlowKt.onEach(flow, action) */
    public static <T> Flow<T> m(Function2<? super T, ? super Continuation<? super kotlin.Unit>, ?> action,
            Flow<? extends T> flow) {
        return FlowKt.onEach(flow, action);
    }
}

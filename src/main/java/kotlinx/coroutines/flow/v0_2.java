package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Thin hand-on: the minified name under which the code builds a flow from a block (the library's
 * SafeFlow, made by FlowKt.flow). It only hands on to the flow that FlowKt.flow makes.
 */
public final class v0_2<T> implements Flow<T> {
    private final Flow<T> flow;

    public v0_2(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block) {
        this.flow = FlowKt.flow(block);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}

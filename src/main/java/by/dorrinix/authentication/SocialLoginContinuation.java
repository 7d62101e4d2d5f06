/*
 * Holds the suspended state of CredentialsFlowCollector.emit: one saved value, the last resumed
 * result and a state label. On resume it records the result, sets label's sign bit and re-enters
 * emit with a null value and itself.
 */
package by.dorrinix.authentication;

import kotlin.coroutines.Continuation;

/**
 * Continuation of {@link CredentialsFlowCollector#emit}.
 */
public final class SocialLoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue;
    Object result;
    int label;
    final CredentialsFlowCollector collector;

    public SocialLoginContinuation(CredentialsFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}

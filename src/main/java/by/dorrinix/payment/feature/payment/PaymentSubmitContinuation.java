/*
 * Saves the suspended state of TypedResponseFlow.collect. On each resume it stores the value it
 * was given, sets the highest bit of label, and calls owner.collect again with null and this
 * continuation.
 */
package by.dorrinix.payment.feature.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PaymentSubmitContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final TypedResponseFlow owner;

    public PaymentSubmitContinuation(TypedResponseFlow typedResponseFlow, Continuation continuation) {
        super(continuation);
        this.owner = typedResponseFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

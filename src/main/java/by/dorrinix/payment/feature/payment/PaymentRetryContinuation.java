/*
 * Saves the suspended state of OrderMapper.collect. When resumed, it records the result, sets the
 * top bit of label, and calls owner.collect again, passing null and this continuation.
 */
package by.dorrinix.payment.feature.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PaymentRetryContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final OrderMapper owner;

    public PaymentRetryContinuation(OrderMapper orderMapper, Continuation continuation) {
        super(continuation);
        this.owner = orderMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

/*
 * Saves the suspended state of PaymentIdResultWrapper.collect. On resume, invokeSuspend stores the
 * result, sets the sign bit of label, and calls owner.collect again with a null first argument and
 * itself as the continuation.
 */
package by.dorrinix.payment.feature.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetPaymentContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final PaymentIdResultWrapper owner;

    public GetPaymentContinuation(PaymentIdResultWrapper paymentIdResultWrapper, Continuation continuation) {
        super(continuation);
        this.owner = paymentIdResultWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

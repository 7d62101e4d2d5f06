package by.dorrinix.payment.feature.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PaymentLoadContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final PaymentIdMapper owner;

    public PaymentLoadContinuation(PaymentIdMapper paymentIdMapper, Continuation continuation) {
        super(continuation);
        this.owner = paymentIdMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so emit continues with this
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

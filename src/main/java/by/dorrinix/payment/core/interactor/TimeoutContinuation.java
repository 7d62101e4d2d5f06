package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PaymentInteractor2.observeWithDelay. The long local gets its own field so it
 * is kept without boxing.
 */
public final class TimeoutContinuation extends ContinuationImpl {

    Object savedLocal0;
    long savedLong0;
    int label;
    Object result;
    final PaymentInteractor2 outer;

    public TimeoutContinuation(PaymentInteractor2 paymentInteractor2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = paymentInteractor2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption. The 0L argument is a placeholder, and the real value is
        // held in savedLong0.
        this.label |= Integer.MIN_VALUE;
        return this.outer.observeWithDelay(0L, this);
    }
}

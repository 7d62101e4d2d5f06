package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PaymentInteractor2.addCard. Seven locals survive suspension in savedLocal0
 * to savedLocal6.
 */
public final class CancelContinuation extends ContinuationImpl {

    Object savedLocal0;
    Object savedLocal1;
    Object savedLocal2;
    Object savedLocal3;
    Object savedLocal4;
    Object savedLocal5;
    Object savedLocal6;
    int label;
    Object result;
    final PaymentInteractor2 outer;

    public CancelContinuation(PaymentInteractor2 paymentInteractor2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = paymentInteractor2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption. The six null arguments mean addCard reads everything
        // from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.outer.addCard(null, null, null, null, null, null, this);
    }
}

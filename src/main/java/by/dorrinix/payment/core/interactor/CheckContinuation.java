package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PaymentInteractor2.observeCards, with one saved local, the label and the resume
 * value.
 */
public final class CheckContinuation extends ContinuationImpl {

    Object savedLocal0;
    int label;
    Object result;
    final PaymentInteractor2 outer;

    public CheckContinuation(PaymentInteractor2 paymentInteractor2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = paymentInteractor2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on label tells observeCards to continue with this frame rather than start over.
        this.label |= Integer.MIN_VALUE;
        return this.outer.observeCards(this);
    }
}

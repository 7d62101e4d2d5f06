package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PaymentInteractor.observePaymentMethods. It keeps one saved local, the label and the resume
 * value.
 */
public final class LoadContinuation extends ContinuationImpl {

    Object savedLocal0;
    int label;
    Object result;
    final PaymentInteractor outer;

    public LoadContinuation(PaymentInteractor paymentInteractor, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = paymentInteractor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on label tells observePaymentMethods that it is being resumed with this existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.outer.observePaymentMethods$advert(this);
    }
}

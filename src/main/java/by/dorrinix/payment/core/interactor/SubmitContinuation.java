package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PaymentInteractor.savePaymentMethod. Three locals are kept across suspension.
 */
public final class SubmitContinuation extends ContinuationImpl {

    Object savedLocal0;
    Object savedLocal1;
    Object savedLocal2;
    int label;
    Object result;
    final PaymentInteractor outer;

    public SubmitContinuation(PaymentInteractor paymentInteractor, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = paymentInteractor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption. savePaymentMethod receives null, so its input must come from
        // savedLocal0 to savedLocal2.
        this.label |= Integer.MIN_VALUE;
        return this.outer.savePaymentMethod(null, this);
    }
}

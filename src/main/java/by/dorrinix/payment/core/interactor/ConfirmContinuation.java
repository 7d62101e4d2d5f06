package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PaymentInteractor2.payWithCard. Five locals survive suspension in savedLocal0
 * to savedLocal4.
 */
public final class ConfirmContinuation extends ContinuationImpl {

    Object savedLocal0;
    Object savedLocal1;
    Object savedLocal2;
    Object savedLocal3;
    Object savedLocal4;
    int label;
    Object result;
    final PaymentInteractor2 outer;

    public ConfirmContinuation(PaymentInteractor2 paymentInteractor2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = paymentInteractor2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption. All four arguments are null, so payWithCard depends on the
        // saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.outer.payWithCard(null, null, null, null, this);
    }
}

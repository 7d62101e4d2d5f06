package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PaymentInteractor2.observeOrder, with two saved locals.
 */
public final class ValidateContinuation extends ContinuationImpl {

    Object savedLocal0;
    Object savedLocal1;
    int label;
    Object result;
    final PaymentInteractor2 outer;

    public ValidateContinuation(PaymentInteractor2 paymentInteractor2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = paymentInteractor2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption. The null argument means observeOrder reads its state from
        // savedLocal0 and savedLocal1.
        this.label |= Integer.MIN_VALUE;
        return this.outer.observeOrder(null, this);
    }
}

/*
 * Suspended state of paySubscriptionByNewCard: label is the resume point and result the value
 * delivered on resume; it keeps no spilled local. invokeSuspend stores the result, sets label's
 * top bit to mark a resume, and re-enters the method with seven null arguments.
 */
package by.dorrinix.payment.core.backend.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationE extends ContinuationImpl {
    int label;

    Object result;

    final PaygateRepository repository;

    public RepositoryContinuationE(PaygateRepository repository, kotlin.coroutines.Continuation continuation0) {
        super(continuation0);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object resultObject) {
        this.result = resultObject;
        this.label |= 0x80000000;
        return repository.paySubscriptionByNewCard(null, null, null, null, null, null, null, this);
    }

}

/*
 * Suspended state of loadSubscriptionProposals: label is the resume point, result the value
 * delivered on resume, spilled a saved local. invokeSuspend stores the result, sets label's top
 * bit to mark a resume, and re-enters the method with null arguments.
 */
package by.dorrinix.payment.core.backend.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationC extends ContinuationImpl {
    int label;

    Object result;

    Object spilled;

    final PaygateRepository repository;

    public RepositoryContinuationC(PaygateRepository repository, kotlin.coroutines.Continuation continuation0) {
        super(continuation0);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object resultObject) {
        this.result = resultObject;
        this.label |= 0x80000000;
        return repository.loadSubscriptionProposals(null, this);
    }

}

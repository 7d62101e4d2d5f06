/*
 * Suspended state of paySubscriptionByCard: label is the resume point, result the value delivered
 * on resume, spilled a saved local. invokeSuspend stores the result, sets label's top bit to mark
 * a resume, and re-enters the method with all five arguments null.
 */
package by.dorrinix.payment.core.backend.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationD extends ContinuationImpl {
    int label;
    
    Object result;
    
    Object spilled;
    
    final PaygateRepository this$0;

    public RepositoryContinuationD(PaygateRepository paygateRepository0, kotlin.coroutines.Continuation continuation0) {
        super(continuation0);
        this.this$0 = paygateRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.this$0.paySubscriptionByCard(null, null, null, null, null, this);
    }
}

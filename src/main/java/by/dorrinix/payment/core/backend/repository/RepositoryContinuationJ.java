/*
 * Suspended state of SubscriptionsRepository.createOrder: label is the resume point, result the
 * value delivered on resume, spilled a saved local. invokeSuspend stores the result, sets label's
 * top bit to mark a resume, and re-enters createOrder with null and zero.
 */
package by.dorrinix.payment.core.backend.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationJ extends ContinuationImpl {
    int label;
    
    Object result;
    
    Object spilled;
    
    final SubscriptionsRepository this$0;

    public RepositoryContinuationJ(SubscriptionsRepository subscriptionsRepository0, kotlin.coroutines.Continuation continuation0) {
        super(continuation0);
        this.this$0 = subscriptionsRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.this$0.createOrder(null, 0L, this);
    }
}

/*
 * Suspended state of loadOrderInformation: label is the resume point, result the value delivered
 * on resume, spilled a saved local. invokeSuspend stores the result, sets label's top bit to mark
 * a resume, and re-enters the method with both arguments null.
 */
package by.dorrinix.payment.core.backend.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationN extends ContinuationImpl {
    int label;

    Object result;

    Object spilled;

    final SubscriptionsRepository this$0;

    public RepositoryContinuationN(SubscriptionsRepository subscriptionsRepository0, kotlin.coroutines.Continuation continuation0) {
        super(continuation0);
        this.this$0 = subscriptionsRepository0;
    }

    @Override
    public final Object invokeSuspend(Object resultObject) {
        this.result = resultObject;
        this.label |= 0x80000000;
        return this$0.loadOrderInformation(null, null, this);
    }
}

/*
 * Suspended state of PendingOrderFilter.emit: label is the resume point, result the value
 * delivered on resume, spilled a saved local. invokeSuspend stores the result, sets label's top
 * bit to mark a resume, and re-enters emit with a null value.
 */
package by.dorrinix.payment.core.backend.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationL extends ContinuationImpl {
    int label;

    Object result;

    Object spilled;

    final PendingOrderFilter filter;

    public RepositoryContinuationL(PendingOrderFilter filter, kotlin.coroutines.Continuation continuation0) {
        super(continuation0);
        this.filter = filter;
    }

    @Override
    public final Object invokeSuspend(Object resultObject) {
        this.result = resultObject;
        this.label |= 0x80000000;
        return filter.emit(null, this);
    }

}

/*
 * Suspended state of ResponseCheckingFlow.emit: label is the resume point, result the value
 * delivered on resume, spilled a saved local. invokeSuspend stores the result, sets label's top
 * bit to mark a resume, and re-enters emit with a null value.
 */
package by.dorrinix.payment.core.backend.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationF extends ContinuationImpl {
    int label;
    
    Object result;
    
    Object spilled;
    
    final ResponseCheckingFlow this$0;

    public RepositoryContinuationF(ResponseCheckingFlow responseCheckingFlow, kotlin.coroutines.Continuation continuation0) {
        super(continuation0);
        this.this$0 = responseCheckingFlow;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}

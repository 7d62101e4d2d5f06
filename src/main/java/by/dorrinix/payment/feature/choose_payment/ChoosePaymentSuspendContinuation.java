/*
 * Continuation for ResultWrappingCollector.emit. On resumption it records the result, sets the
 * high bit of label to mark the call as a resume, and re-enters emit with itself as the
 * continuation.
 */
package by.dorrinix.payment.feature.choose_payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChoosePaymentSuspendContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ResultWrappingCollector collector;

    public ChoosePaymentSuspendContinuation(ResultWrappingCollector resultWrappingCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = resultWrappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}

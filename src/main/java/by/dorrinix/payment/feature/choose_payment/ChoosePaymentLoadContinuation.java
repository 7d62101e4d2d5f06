/*
 * Continuation for ResponseMappingFlow.emit. It stores the resumed result, sets the label's sign
 * bit and calls emit again, so that call resumes from its saved state instead of starting fresh.
 */
package by.dorrinix.payment.feature.choose_payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChoosePaymentLoadContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ResponseMappingFlow flow;

    public ChoosePaymentLoadContinuation(ResponseMappingFlow responseMappingFlow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = responseMappingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.flow.emit(null, this);
    }
}

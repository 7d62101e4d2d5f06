package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PaymentMethodsFlowMapper.emit. It keeps one saved local, the label and
 * the value it resumes with.
 */
public final class ProcessContinuation extends ContinuationImpl {

    Object savedLocal0;
    int label;
    Object result;
    final PaymentMethodsFlowMapper outer;

    public ProcessContinuation(PaymentMethodsFlowMapper paymentMethodsFlowMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = paymentMethodsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this frame as resuming. The argument is null, so emit must
        // rely on the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}

/*
 * Suspension state of RegularCardCollector.refresh, with one saved local, the state label and the
 * resume value.
 */
package by.dorrinix.payment.core.interactor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    Object savedLocal0;
    int label;
    Object result;
    final RegularCardCollector outer;

    public RefreshContinuation(RegularCardCollector regularCardCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = regularCardCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption; refresh gets null as its argument, so it must rely on
        // savedLocal0.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refresh(null, this);
    }
}

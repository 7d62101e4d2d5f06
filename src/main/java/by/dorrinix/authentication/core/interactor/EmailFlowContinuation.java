/*
 * Keeps the suspension state of ResponseSuccessMapper.emit (resumed value, step label, one saved
 * slot) and re-enters emit when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmailFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final ResponseSuccessMapper owner;

    public EmailFlowContinuation(ResponseSuccessMapper owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null on resumption, so the resumed step works from the fields
        // kept here.
        return this.owner.emit(null, this);
    }
}

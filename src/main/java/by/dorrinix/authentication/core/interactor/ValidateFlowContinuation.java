/*
 * Keeps the suspension state of LoginFlowInteractor.submitLogin (resumed value, step label, one
 * saved slot) and re-invokes submitLogin on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final LoginFlowInteractor owner;

    public ValidateFlowContinuation(LoginFlowInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // All three regular arguments are null, so inputs from the first call come back only
        // through this continuation.
        return this.owner.submitLogin(null, null, null, this);
    }
}

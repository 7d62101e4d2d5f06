/*
 * Keeps the suspension state of SignUpInteractor.signUp (resumed value, step label, one saved
 * slot) and re-invokes signUp when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final SignUpInteractor owner;

    public TokenFlowContinuation(SignUpInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // All three regular arguments are null, so the resumed sign-up step works from this
        // object's fields.
        return this.owner.signUp(null, null, null, this);
    }
}

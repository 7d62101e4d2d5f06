/*
 * Keeps the suspension state of UserAuthInteractor.login (resumed value, step label, one saved
 * slot) and re-invokes login when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetPasswordContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final UserAuthInteractor owner;

    public ResetPasswordContinuation(UserAuthInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are null, so the resumed login step reads its inputs from this
        // continuation.
        return this.owner.login(null, null, this);
    }
}

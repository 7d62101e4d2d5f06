/*
 * Keeps the suspension state of ExternalLoginInteractor.loginWithProvider (resumed value, step
 * label, one saved slot) and re-invokes it when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAccountContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final ExternalLoginInteractor owner;

    public DeleteAccountContinuation(ExternalLoginInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // All four regular arguments are null, so the resumed call can reach first-call inputs
        // only through this object.
        return this.owner.loginWithProvider(null, null, null, null, this);
    }
}

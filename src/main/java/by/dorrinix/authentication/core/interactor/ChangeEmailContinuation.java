/*
 * Keeps the suspension state of LoginInteractor.login (resumed value, step label, two saved slots)
 * and re-invokes login when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeEmailContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    Object spill1;
    final LoginInteractor owner;

    public ChangeEmailContinuation(LoginInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are null, so anything the resumed login step needs has to come
        // from this continuation.
        return this.owner.login(null, null, this);
    }
}

/*
 * Keeps the suspension state of PasswordChangeInteractor.changePassword (resumed value, step
 * label, one saved slot) and re-invokes it on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final PasswordChangeInteractor owner;

    public LoginFlowContinuation(PasswordChangeInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are null, so the resumed changePassword step relies on the fields
        // held here.
        return this.owner.changePassword(null, null, this);
    }
}

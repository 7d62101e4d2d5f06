/*
 * Keeps the suspension state of RegistrationInteractor.register (resumed value, step label, one
 * saved slot) and calls register again when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthFlowContinuation extends ContinuationImpl {
    Object result;
    /**
     * After the OR below, a label of 1 reads as -2147483647, and clearing the sign bit gives 1
     * back.
     */
    int label;
    Object spill0;
    final RegistrationInteractor owner;

    public AuthFlowContinuation(RegistrationInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // Every regular argument is null, so inputs from the first call reach the resumed call
        // only through this object.
        return this.owner.register(null, null, null, null, this);
    }
}

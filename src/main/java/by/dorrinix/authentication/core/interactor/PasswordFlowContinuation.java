/*
 * Keeps the suspension state of PhoneVerificationInteractor.verifySmsCode (resumed value, step
 * label, three saved slots) and re-invokes it when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasswordFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    Object spill1;
    Object spill2;
    final PhoneVerificationInteractor owner;

    public PasswordFlowContinuation(PhoneVerificationInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are null, so the resumed SMS-code step uses the three saved slots
        // rather than its parameters.
        return this.owner.verifySmsCode(null, null, this);
    }
}

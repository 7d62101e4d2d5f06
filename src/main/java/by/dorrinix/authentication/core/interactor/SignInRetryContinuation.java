/*
 * Keeps the suspension state of UserCredentialsSignUpMapper.emit, used by SwitchingFlowCollector
 * for any index above 4, and re-enters emit on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInRetryContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final UserCredentialsSignUpMapper owner;

    public SignInRetryContinuation(UserCredentialsSignUpMapper owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null, so the resumed step takes the original element from this
        // object.
        return this.owner.emit(null, this);
    }
}

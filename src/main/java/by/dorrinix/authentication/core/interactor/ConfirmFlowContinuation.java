/*
 * Keeps the suspension state of UserCredentialsCollector.emit, which SwitchingFlowCollector
 * installs for case 1, and re-enters emit when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final UserCredentialsCollector owner;

    public ConfirmFlowContinuation(UserCredentialsCollector owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The emitted value is passed as null, so the element from the first call is not handed
        // over again through the argument.
        return this.owner.emit(null, this);
    }
}

/*
 * Keeps the suspension state of UserCredentialsRecoveryMapper.emit, which SwitchingFlowCollector
 * installs for case 0, and re-enters emit on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshStepContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final UserCredentialsRecoveryMapper owner;

    public RefreshStepContinuation(UserCredentialsRecoveryMapper owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null, so the resumed step draws on this continuation rather than
        // a new value.
        return this.owner.emit(null, this);
    }
}

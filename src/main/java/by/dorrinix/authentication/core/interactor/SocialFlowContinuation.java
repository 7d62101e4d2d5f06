/*
 * Keeps the suspension state of UserCredentialsForwarder.emit, which SwitchingFlowCollector
 * installs for case 4, and re-enters emit on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocialFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final UserCredentialsForwarder owner;

    public SocialFlowContinuation(UserCredentialsForwarder owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null here, so the first element reaches the resumed step only
        // through this object.
        return this.owner.emit(null, this);
    }
}

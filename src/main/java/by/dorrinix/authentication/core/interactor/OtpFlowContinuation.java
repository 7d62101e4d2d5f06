/*
 * Keeps the suspension state of UserCredentialsTransformer.emit, which SwitchingFlowCollector
 * installs for case 2, and re-enters emit on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final UserCredentialsTransformer owner;

    public OtpFlowContinuation(UserCredentialsTransformer owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null on resumption, so the resumed step depends on this object's
        // fields alone.
        return this.owner.emit(null, this);
    }
}

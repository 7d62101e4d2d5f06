/*
 * Keeps the suspension state of TokenValidationInteractor.validateToken (resumed value, step
 * label, one saved slot) and calls validateToken again on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowOwnerContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final TokenValidationInteractor owner;

    public FlowOwnerContinuation(TokenValidationInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The token argument is null, so the resumed call must draw on this object rather than on
        // its parameter.
        return this.owner.validateToken(null, this);
    }
}

/*
 * Keeps the suspension state of UserAuthInteractor.lookupUser (resumed value, step label, two
 * saved slots) and re-invokes lookupUser on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    Object spill1;
    final UserAuthInteractor owner;

    public SessionFlowContinuation(UserAuthInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are null, so the resumed lookup depends on the two saved slots
        // held here.
        return this.owner.lookupUser(null, null, this);
    }
}

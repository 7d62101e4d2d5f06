/*
 * Keeps the suspension state of UserIdMapper.emit, which KeyedFlowCollector uses for any non-zero
 * index, and re-enters emit on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final UserIdMapper owner;

    public LogoutFlowContinuation(UserIdMapper owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null, so the first call's element comes back only through the
        // fields kept here.
        return this.owner.emit(null, this);
    }
}

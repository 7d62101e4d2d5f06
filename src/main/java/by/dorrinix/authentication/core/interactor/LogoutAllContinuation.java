/*
 * Keeps the suspension state of RecoveryCollector.emit, the collector that KeyedFlowCollector
 * installs for case 0, and re-enters emit on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutAllContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final RecoveryCollector owner;

    public LogoutAllContinuation(RecoveryCollector owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null on resumption, so the resumed step reads what it needs from
        // this continuation.
        return this.owner.emit(null, this);
    }
}

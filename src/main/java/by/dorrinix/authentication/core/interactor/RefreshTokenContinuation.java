/*
 * Keeps the suspension state of SocialUserLinkCollector.emit (resumed value, step label, one saved
 * slot) and re-enters emit on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshTokenContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    final SocialUserLinkCollector owner;

    public RefreshTokenContinuation(SocialUserLinkCollector owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null on resumption, so the original element survives only in
        // this object.
        return this.owner.emit(null, this);
    }
}

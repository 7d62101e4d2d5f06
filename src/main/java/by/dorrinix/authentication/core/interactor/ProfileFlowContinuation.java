/*
 * Keeps the suspension state of SocialSignInInteractor.signInWithSocial (resumed value, step
 * label, two saved slots) and re-invokes it when the coroutine resumes.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    Object spill1;
    final SocialSignInInteractor owner;

    public ProfileFlowContinuation(SocialSignInInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // All three regular arguments are null, so first-call inputs reach the resumed step only
        // through these fields.
        return this.owner.signInWithSocial(null, null, null, this);
    }
}

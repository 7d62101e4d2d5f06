/*
 * Keeps the suspension state of FcmTokenSender.sendToken (resumed value, step label, two saved
 * slots) and re-enters sendToken when the coroutine resumes.
 */
package by.dorrinix.authentication.core.fcm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRegistrationContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    Object spill1;
    final FcmTokenSender owner;

    public TokenRegistrationContinuation(FcmTokenSender owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // Passes false and this object rather than the first call's arguments, so a resumed call
        // has only these fields to go on.
        return this.owner.sendToken(false, this);
    }
}

/*
 * Keeps the suspension state of PhoneVerificationInteractor.requestPhoneCode (resumed value, step
 * label, two saved slots) and re-invokes it on resumption.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneFlowContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object spill0;
    Object spill1;
    final PhoneVerificationInteractor owner;

    public PhoneFlowContinuation(PhoneVerificationInteractor owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        // The phone argument is null here, so the resumed call finds its inputs only in this
        // object.
        return this.owner.requestPhoneCode(null, this);
    }
}

/*
 * Holds the suspended state of AccountSessionManager.syncUserFlow between resumptions: two saved
 * locals, the last resumed result and a state label. On resume it re-enters that method with
 * itself.
 */
package by.dorrinix.authentication;

import kotlin.coroutines.Continuation;

/**
 * Continuation of {@link AccountSessionManager#syncUserFlow}.
 */
public final class AuthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedFirst;
    Object savedSecond;
    Object result;
    int label;
    final AccountSessionManager manager;

    public AuthContinuation(AccountSessionManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label is set before re-entering, which flags this continuation as
        // resuming rather than new.
        this.label |= Integer.MIN_VALUE;
        return manager.syncUserFlow(this);
    }
}

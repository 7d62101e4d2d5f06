/*
 * Holds one coroutine scope that runs on the IO dispatcher under a supervisor job, so a failed
 * child coroutine does not cancel its siblings.
 */
package by.dorrinix.authentication.core.captcha;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.SupervisorKt;

public final class CaptchaScope {

    public final ContextScope scope = (ContextScope) CoroutineScopeKt.CoroutineScope(
            Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))
    );

}

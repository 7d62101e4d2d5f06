/*
 * Wraps an upstream Flow and one UserCredentials value so that collecting it routes every upstream
 * element through one of six intermediate collectors. The case index picks the collector, and that
 * collector receives both the downstream collector and the same credentials. The downstream
 * therefore sees only what the chosen collector passes on. Suspension is delegated entirely to the
 * upstream's collect, and this class adds no state of its own beyond the three final fields.
 */
package by.dorrinix.authentication.core.interactor;

import by.dorrinix.authentication.core.entity.UserCredentials;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlowCollector implements Flow {
    public final int caseIndex;
    public final Flow upstream;
    public final UserCredentials credentials;

    /**
     * The case index is kept as given and is not range-checked; any value outside 0 to 4, negative
     * ones included, selects the sign-up mapper.
     */
    public SwitchingFlowCollector(Flow upstream, UserCredentials credentials, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.credentials = credentials;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Flow upstream = this.upstream;
        UserCredentials credentials = this.credentials;
        Object outcome;
        // Each branch builds a fresh collector per collect call, so collecting the same flow twice
        // never shares a wrapper between runs.
        switch (caseIndex) {
            case 0:
                Object result = upstream.collect(new UserCredentialsRecoveryMapper(collector, credentials), $completion);
                // COROUTINE_SUSPENDED is returned as is so the caller also suspends, while a
                // completed collection always yields Unit.
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                break;
            case 1:
                result = upstream.collect(new UserCredentialsCollector(collector, credentials), $completion);
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                break;
            case 2:
                result = upstream.collect(new UserCredentialsTransformer(collector, credentials), $completion);
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                break;
            case 3:
                result = upstream.collect(new UserCredentialsMapper(collector, credentials), $completion);
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                break;
            case 4:
                result = upstream.collect(new UserCredentialsForwarder(collector, credentials), $completion);
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                break;
            // Reached for 5 and every other unlisted index, for example -1 or 9.
            default:
                result = upstream.collect(new UserCredentialsSignUpMapper(collector, credentials), $completion);
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return outcome;
    }
}

/*
 * Wraps an upstream Flow so that collecting it installs one of two intermediate collectors, each
 * built from the downstream collector and a fixed String key. The chosen collector receives every
 * upstream element and decides what reaches downstream. Collection suspends and resumes through
 * the upstream's own collect, and this class only turns a finished run into Unit.
 */
package by.dorrinix.authentication.core.interactor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KeyedFlowCollector implements Flow {
    public final int caseIndex;
    public final Flow upstream;
    public final String key;

    public KeyedFlowCollector(Flow upstream, String key, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Flow upstream = this.upstream;
        String key = this.key;
        Object outcome;
        // Only 0 selects RecoveryCollector; every other index, for example 1 or 7, falls to
        // UserIdMapper.
        switch (caseIndex) {
            case 0:
                Object result = upstream.collect(new RecoveryCollector(collector, key), $completion);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too, while any
                // completed result is reported as Unit.
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                break;
            default:
                result = upstream.collect(new UserIdMapper(collector, key), $completion);
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return outcome;
    }
}

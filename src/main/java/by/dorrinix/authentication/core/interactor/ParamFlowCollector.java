/*
 * Wraps an upstream Flow with two stored parameters whose meaning depends on the case index. Case
 * 0 treats them as two Strings and feeds upstream elements through a ResponseCredentialsMapper.
 * Any other index treats them as a second Flow and a three-argument combining function, and
 * collects the combination of both flows. The casts run only inside collect, so mismatched
 * parameters surface when the flow is collected, not when it is built.
 */
package by.dorrinix.authentication.core.interactor;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class ParamFlowCollector implements Flow {
    public final int caseIndex;
    public final Flow upstream;
    public final Object first;
    public final Object second;

    /**
     * The second parameter is typed Serializable, but collect later casts it to String for case 0
     * and to Function3 for every other case.
     */
    public ParamFlowCollector(Flow upstream, Object first, Serializable second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Object first = this.first;
        Object second = this.second;
        Flow upstream = this.upstream;
        Object outcome;
        Object result;
        switch (caseIndex) {
            case 0:
                // Throws ClassCastException at collection time if either stored value is not a
                // String.
                result = upstream.collect(new ResponseCredentialsMapper(collector, (String) first, (String) second), $completion);
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                break;
            default:
                // Combines both flows inside a child coroutine scope.
                result = FlowKt.combine(upstream, (Flow) first, (Function3) second).collect(collector, $completion);
                // A suspended collection is reported upward as COROUTINE_SUSPENDED, and a finished
                // one as Unit.
                outcome = result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return outcome;
    }
}

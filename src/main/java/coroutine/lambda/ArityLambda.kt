/*
 * A continuation base that is also a function object of a caller-given arity, so one instance can
 * act as a lambda or as a continuation.
 */
package coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?,
) : ContinuationImplBase(completion), FunctionBase<Any?> {
    /**
     * Having no completion marks the instance as a plain lambda, so it is rendered through
     * Reflection; otherwise the continuation's own text is used.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}

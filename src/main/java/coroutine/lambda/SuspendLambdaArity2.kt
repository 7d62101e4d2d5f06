/*
 * Like ArityLambda, but built on the restricted continuation base with its arity fixed at 2. Arity
 * and toString are final, so subclasses cannot change them.
 */
package coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambdaArity2(
    completion: Continuation<Any?>?,
) : RestrictedContinuationImplBase(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}

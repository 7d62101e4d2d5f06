/*
 * A singleton no-argument function object whose invocation does nothing.
 */
package app.dependencies

import kotlin.jvm.internal.Lambda

object UnitLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}

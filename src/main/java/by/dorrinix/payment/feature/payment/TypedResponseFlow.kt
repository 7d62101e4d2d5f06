/*
 * Wraps each emitted value in a Success tagged with the MutableList class and forwards it to
 * upstream.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import kotlinx.coroutines.flow.FlowCollector

internal class TypedResponseFlow(
    val upstream: FlowCollector<Result>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = run { upstream.emit(Success(MutableList::class.java, value)) }
}

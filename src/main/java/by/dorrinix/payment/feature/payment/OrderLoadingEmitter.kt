/*
 * Emits an Empty result; OrderLoader calls it from onStart, so it comes before any order result.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Result
import by.dorrinix.payment.core.entity.subscriptions.Order
import kotlinx.coroutines.flow.FlowCollector

internal class OrderLoadingEmitter {

    suspend fun FlowCollector<Result>.invoke() = emit(Empty())
}

/*
 * Turns a throwable into a Failure tagged with the Order class and emits it. OrderLoader uses it
 * as its catch handler.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.payment.core.entity.subscriptions.Order
import kotlinx.coroutines.flow.FlowCollector

internal class OrderErrorEmitter {

    suspend fun FlowCollector<Result>.invoke(throwable: Throwable) = emit(
        Failure(throwable, Order::class.java))
}

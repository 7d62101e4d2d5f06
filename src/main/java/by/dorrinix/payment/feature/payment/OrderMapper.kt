/*
 * Adapts a Result collector into an Order collector, forwarding each order as a Success tagged
 * with the Order class.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.subscriptions.Order
import kotlinx.coroutines.flow.FlowCollector

internal class OrderMapper(private val upstream: FlowCollector<Result>) : FlowCollector<Order> {

    override suspend fun emit(it: Order) = upstream.emit(Success(
        Order::class.java, it))
}

/*
 * Turns an exception from the order flow into a Failure tagged with Order, so the flow ends with a
 * value instead of rethrowing.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.payment.core.entity.subscriptions.Order
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderErrorHandler(collector: FlowCollector<Result>, e: Throwable) {
    collector.emit(Failure(e, Order::class.java))
}

/*
 * Emits Empty before any upstream value, and PaymentIdResultHandler turns it into resultEvents
 * true.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PaymentStartEmitter(collector: FlowCollector<Result>) {
    collector.emit(Empty())
}

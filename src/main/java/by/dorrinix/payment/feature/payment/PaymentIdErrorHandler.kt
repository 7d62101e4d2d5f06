/*
 * Wraps an exception from the payment flow in a Failure tagged with PaymentId, so it reaches
 * PaymentIdResultHandler as an ordinary result.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.payment.core.entity.payment.PaymentId
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PaymentIdErrorHandler(collector: FlowCollector<Result>, e: Throwable) {
    collector.emit(Failure(e, PaymentId::class.java))
}

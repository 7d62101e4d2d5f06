/*
 * Adapts a Result collector into a PaymentId collector, forwarding each id as a Success tagged
 * with the PaymentId class.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.payment.PaymentId
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentIdMapper(
    private val upstream: FlowCollector<Result>
) : FlowCollector<PaymentId> {

    override suspend fun emit(it: PaymentId) = upstream.emit(Success(
        PaymentId::class.java, it))
}

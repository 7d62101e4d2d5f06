/*
 * Wraps each container from the interactor's flow in a Success tagged with the container class and
 * forwards it to the Result collector.
 */
package by.dorrinix.payment.feature.choose_payment

import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import app.payment.model.PaymentMethodContainer
import kotlinx.coroutines.flow.FlowCollector

class ResultWrappingCollector(
    private val upstream: FlowCollector<Result>
) : FlowCollector<PaymentMethodContainer> {
    override suspend fun emit(value: PaymentMethodContainer) {
        upstream.emit(Success(PaymentMethodContainer::class.java, value))
    }
}

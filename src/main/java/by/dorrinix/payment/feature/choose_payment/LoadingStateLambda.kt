/*
 * Emits an Empty result, which marks the start of the payment-method flow.
 */
package by.dorrinix.payment.feature.choose_payment

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Result
import app.payment.model.PaymentMethodContainer
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateLambda(private val collector: FlowCollector<Result>) {
    suspend fun invoke() {
        collector.emit(Empty())
    }
}

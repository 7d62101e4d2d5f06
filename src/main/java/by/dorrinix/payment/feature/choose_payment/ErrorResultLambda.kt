/*
 * Emits a Failure into the given collector, carrying the caught error tagged with the
 * PaymentMethodContainer class; the payment-method load calls it from its catch step.
 */
package by.dorrinix.payment.feature.choose_payment

import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import app.payment.model.PaymentMethodContainer
import kotlinx.coroutines.flow.FlowCollector

class ErrorResultLambda(
    private val collector: FlowCollector<Result>,
    private val error: Throwable
) {
    suspend fun invoke() {
        collector.emit(Failure(error, PaymentMethodContainer::class.java))
    }
}

/*
 * Adds a card through the payment interactor, passing the view model's holder, currency, amount,
 * order number and return URL together with the given key. Each returned PaymentId is wrapped in a
 * Success, and an upstream exception becomes a Failure. An Empty is emitted before collection
 * starts, and collectWith feeds all these results to PaymentStatusCollector.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Result
import by.dorrinix.payment.core.entity.payment.PaymentId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import util.collectWith

internal class PaymentKeyLoader(
    private val viewModel: PaymentViewModel,
    private val key: String
) {

    suspend fun invoke(): Any? {
        val payments = viewModel.paymentInteractor
            .addCard(
                viewModel.cardHolder,
                viewModel.currency,
                viewModel.amount,
                viewModel.orderNumber,
                viewModel.returnUrl,
                key
            )
        // Wraps every emitted id into a Success result
        val results = object : Flow<Result> {
            override suspend fun collect(collector: FlowCollector<Result>) =
                payments.collect(PaymentIdMapper(collector))
        }
        return collectWith(
            { PaymentStatusCollector(viewModel).invoke(it) },
            results
                .catch { with(PaymentErrorEmitter()) { invoke(it) } }
                .onStart { with(PaymentLoadingEmitter()) { invoke() } }
        )
    }
}

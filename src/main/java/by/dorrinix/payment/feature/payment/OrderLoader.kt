/*
 * Observes orders for the view model's card holder and wraps each one in a Success. It hands the
 * resulting Result stream to collectWith, with OrderStatusHandler as the handler. An Empty is
 * emitted first and any upstream exception becomes a Failure, so the handler gets start, data and
 * error through one type.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Result
import by.dorrinix.payment.core.entity.subscriptions.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import util.collectWith

internal class OrderLoader(
    private val viewModel: PaymentViewModel,
    private val id: String
) {

    suspend fun invoke(): Any? {
        val orders = viewModel.paymentInteractor.observeOrder(
            viewModel.cardHolder)
        // Wraps every emitted order into a Success result
        val results = object : Flow<Result> {
            override suspend fun collect(collector: FlowCollector<Result>) =
                orders.collect(OrderMapper(collector))
        }
        return collectWith(
            { OrderStatusHandler(viewModel, id).invoke(it) },
            results
                .catch { with(OrderErrorEmitter()) { invoke(it) } }
                .onStart { with(OrderLoadingEmitter()) { invoke() } }
        )
    }
}

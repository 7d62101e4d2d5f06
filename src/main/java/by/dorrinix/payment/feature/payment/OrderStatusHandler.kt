/*
 * Reacts to order results from OrderLoader. A successful order whose status is FAILED
 * reinitializes the view model. Any other successful status starts PaymentSuccessCollector, and a
 * Failure starts PaymentAdvertSubmitter. Both run in a new coroutine on the view model's scope, so
 * invoke returns without waiting for them; Empty and other results are ignored.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.subscriptions.Order
import by.dorrinix.payment.core.entity.subscriptions.OrderStatus
import kotlinx.coroutines.launch
import util.scope

internal class OrderStatusHandler(
    private val viewModel: PaymentViewModel,
    private val id: String
) {

    suspend fun invoke(it: Result) {
        when (it) {
            is Success -> {
                // The cast holds on the OrderLoader path, because OrderMapper wraps only Order
                // values.
                if ((it.value as Order).status == OrderStatus.FAILED) {
                    viewModel.initialize()
                } else {
                    viewModel.scope().launch {
                        PaymentSuccessCollector(
                            viewModel,
                            id
                        ).invoke(this)
                    }
                }
            }
            is Failure -> {
                viewModel.scope().launch {
                    PaymentAdvertSubmitter(
                        viewModel,
                        id
                    ).invoke(this)
                }
            }
            else -> Unit
        }
    }
}

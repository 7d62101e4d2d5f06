/*
 * When invoked, calls sendResult(true) and then emits a Pair of the advert id and
 * Status.SUCCESSFUL on the view model's resultChannel.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.payment.core.payment.centrifuge.events.Status
import kotlinx.coroutines.CoroutineScope

class PaymentSuccessCollector(
    private val viewModel: PaymentViewModel,
    private val advertId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendResult(true)
        viewModel.resultChannel.emit(Pair(advertId, Status.SUCCESSFUL))
    }
}

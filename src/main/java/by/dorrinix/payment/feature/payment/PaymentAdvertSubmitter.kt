/*
 * When invoked, calls sendResult(false) first and then emits the advert id on the view model's
 * approvalChannel.
 */
package by.dorrinix.payment.feature.payment

import kotlinx.coroutines.CoroutineScope

class PaymentAdvertSubmitter(
    private val viewModel: PaymentViewModel,
    private val advertId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendResult(false)
        viewModel.approvalChannel.emit(advertId)
    }
}

/*
 * On a failed card addition, emits false to resultEvents and then the add-card error string
 * resource to progressEvents.
 */
package by.dorrinix.payment.feature.choose_payment

import by.dorrinix.advert.R
import kotlinx.coroutines.CoroutineScope

class AddCardErrorHandler(private val viewModel: ChoosePaymentViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultEvents.emit(false)
        viewModel.progressEvents.emit(R.string.payment_add_card_error)
    }
}

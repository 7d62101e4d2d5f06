/*
 * Emits the view model's paymentTypeSelector and selectedMethod, read at call time, as one Pair to
 * selectionChannel.
 */
package by.dorrinix.payment.feature.choose_payment

import kotlinx.coroutines.CoroutineScope

class PaymentMethodsEmitter(private val viewModel: ChoosePaymentViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectionChannel.emit(Pair(viewModel.paymentTypeSelector, viewModel.selectedMethod))
    }
}

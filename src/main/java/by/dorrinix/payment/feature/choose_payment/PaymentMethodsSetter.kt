package by.dorrinix.payment.feature.choose_payment

import kotlinx.coroutines.CoroutineScope
import app.payment.model.PaymentMethodContainer

class PaymentMethodsSetter(
    private val paymentMethods: PaymentMethodContainer,
    private val userId: Long?,
    private val viewModel: ChoosePaymentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each call sends the payment methods paired with the user's id to statusChannel.
        viewModel.statusChannel.emit(paymentMethods to userId)
    }
}

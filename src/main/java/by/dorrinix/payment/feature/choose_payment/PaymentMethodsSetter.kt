package by.dorrinix.payment.feature.choose_payment

import event.PaymentMethodsUpdate
import kotlinx.coroutines.CoroutineScope
import app.payment.model2.PaymentMethodContainer

class PaymentMethodsSetter(
    private val paymentMethods: PaymentMethodContainer,
    private val userId: Long?,
    private val viewModel: ChoosePaymentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each call sends a new PaymentMethodsUpdate, built with no arguments, to statusChannel.
        viewModel.statusChannel.emit(PaymentMethodsUpdate())
    }
}

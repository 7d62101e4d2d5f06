/*
 * Reacts to each result of the payment-method load by updating the choose-payment view model.
 * Empty and Failure only emit events. Success stores the container, then either starts a further
 * load for one matching card or works out the selected option and hands the methods to
 * PaymentMethodsSetter.
 */
package by.dorrinix.payment.feature.choose_payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import cards.CreditCardEntity
import by.dorrinix.payment.feature.payment.controller.PaymentChoose
import app.payment.model.PaymentMethodContainer
import logging.Logger

class NetworkResultHandler(private val viewModel: ChoosePaymentViewModel) {
    suspend fun handle(result: Result) {
        when (result) {
            is Empty -> {
                // Empty arrives first from onStart, and this event fires only when paymentUrl is
                // null.
                if (viewModel.paymentUrl == null) viewModel.errorEvents.emit(true)
            }
            is Failure -> {
                Logger.instance.d(result.error)
                viewModel.successEvents.emit(result.error)
            }
            is Success -> {
                // This cast throws if a Success holds another type, which works here because the
                // loading flow wraps only PaymentMethodContainer values.
                val container = result.value as PaymentMethodContainer
                viewModel.paymentTypeSelector = container
                // Find the card method whose card id matches the pending one
                val needsReload = container.methods.find { method ->
                    method.name == PaymentMethodType.CARD &&
                    (method.fields as CreditCardEntity).id == viewModel.paymentUrl
                }

                // The CARD name check runs first, so the CreditCardEntity cast is reached only for
                // card methods. A match starts LoadPaymentMethodsAction and skips selection.
                if (needsReload != null) {
                    viewModel.viewModelScope.launch {
                        LoadPaymentMethodsAction(viewModel, needsReload).invoke().collect()
                    }
                } else {
                    // Select selected payment method (find first method with selected = true)
                    val selectedMethod = container.methods.firstOrNull { it.isSelected }
                    // No selected method, or a selected type other than CARD, NEW_CARD or ACCOUNT,
                    // leaves this null.
                    viewModel.selectedMethod = when {
                        selectedMethod != null -> when (selectedMethod.name) {
                            PaymentMethodType.CARD -> PaymentChoose.CREDIT_CARD
                            PaymentMethodType.NEW_CARD -> PaymentChoose.ADD_CREDIT_CARD
                            PaymentMethodType.ACCOUNT -> PaymentChoose.ACCOUNT
                            else -> null
                        }
                        else -> null
                    }
                    // Set payment methods together with the current user's id
                    val userId = viewModel.authRepository.getUser()?.id
                    // userId is null when getUser returns null or the user has no id.
                    viewModel.viewModelScope.launch {
                        PaymentMethodsSetter(container, userId, viewModel).invoke(this)
                    }
                }
            }
        }
    }
}

package by.dorrinix.payment.feature.payment

import kotlinx.coroutines.flow.collect

/**
 * Pays for the order now held in cardHolder: waits for the gateway key and starts the payment
 * with it, by a saved card or a new one.
 */
internal suspend fun PaymentViewModel.startPayment() {
    PaymentFlowCollector(this).invoke().collect()
}

/*
 * Handles results from PaymentKeyLoader. Empty emits true on resultEvents. Success arms the
 * timeout, stores the payment id as channelKey, then starts status loading. Failure logs the
 * error, emits it as a message, then emits false.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.payment.PaymentId
import logging.Logs

internal class PaymentStatusCollector(private val viewModel: PaymentViewModel) {

    suspend fun invoke(it: Result) {
        when (it) {
            is Success -> {
                // The timeout task fires if no status arrives within a minute
                viewModel.mainHandler.postDelayed(
                    viewModel.timeoutTask,
                    60000L
                )
                viewModel.channelKey = (it.value as PaymentId).paymentId
                viewModel.loadPaymentStatus()
            }
            is Failure -> {
                Logs.d(it.error)
                viewModel.messageEvents.emit(it.error)
                // So a run whose addCard fails emits true on resultEvents first, from the starting
                // Empty, and then false.
                viewModel.resultEvents.emit(false)
            }
            is Empty -> viewModel.resultEvents.emit(true)
            else -> Unit
        }
    }
}

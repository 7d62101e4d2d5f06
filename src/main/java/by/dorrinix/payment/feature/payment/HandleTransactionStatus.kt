/*
 * Reacts to a transaction status. FAILED re-runs initialize, and any other non-success status only
 * logs; both return early. SUCCESSFUL emits false on resultEvents, clears paymentChoice and
 * launches PaymentSuccessCollector for the transaction id.
 */
package by.dorrinix.payment.feature.payment

import androidx.lifecycle.viewModelScope
import by.dorrinix.payment.core.payment.centrifuge.events.Status
import kotlinx.coroutines.launch
import logging.Logs

internal suspend fun PaymentViewModel.handleTransactionStatus(
    status: Status,
    id: String,
) {
    when (status) {
        Status.SUCCESSFUL -> {
            resultEvents.emit(false)
        }

        Status.FAILED -> {
            initialize()
            return
        }

        else -> {
            Logs.logger.info("Wait transaction")
            return
        }
    }
    paymentChoice = null
    viewModelScope.launch {
        PaymentSuccessCollector(this@handleTransactionStatus, id).invoke(this)
    }
}

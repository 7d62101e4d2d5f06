/*
 * Routes a network Result into view model state. A Failure is logged and emitted on successEvents.
 * Empty emits true on errorEvents. A Success card list has its first card's selection normalized,
 * then replaces pendingItems and is handed to CardsUpdater in a new coroutine.
 */
package by.dorrinix.payment.feature.payment

import app.input.CreditCardUtils
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.feature.payment.controller.PaymentChoose
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logs
import cards.CreditCardEntity

internal suspend fun PaymentViewModel.handleNetworkResult(result: Result) {
    when (result) {
        is Failure -> {
            Logs.logger.error(result.error)
            successEvents.emit(result.error)
        }

        is Success -> {
            @Suppress("UNCHECKED_CAST")
            val mutableList = (result.value as List<CreditCardEntity>).toMutableList()
            if (mutableList.isNotEmpty()) {
                val isActiveCard = mutableList.any { it.selected }
                val isFirstCardExpired = CreditCardUtils.isCardExpired(mutableList[0])
                // No active card and the first card still valid: mark the first card active.
                if (isActiveCard.not() && isFirstCardExpired.not()) {
                    mutableList[0] = mutableList[0].copy(selected = true)
                } else if (isFirstCardExpired) {
                    // An expired first card is always deselected, even if it was the selected one,
                    // so the list can end with no selected card.
                    mutableList[0] = mutableList[0].copy(selected = false)
                }
                // Set only for a non-empty list; an empty list leaves paymentChoice unchanged.
                paymentChoice = PaymentChoose.CREDIT_CARD
            }
            pendingItems.clear()
            pendingItems.addAll(mutableList)
            viewModelScope.launch {
                CardsUpdater(this@handleNetworkResult, mutableList).invoke()
            }
        }

        is Empty -> errorEvents.emit(true)
    }
}

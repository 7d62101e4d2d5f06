@file:JvmName("PaymentEvents")

package by.dorrinix.payment.feature.base

import androidx.lifecycle.viewModelScope
import by.dorrinix.payment.core.payment.centrifuge.events.Card3dsRequiredData
import by.dorrinix.payment.core.payment.centrifuge.events.CardPaymentStatusChangedData
import kotlinx.coroutines.launch

/**
 * A card payment event of the realtime bus: a status change goes to onStatus, a 3-D Secure
 * request to Card3dsEventHandler (both read the screen's payment id, channelKey).
 */
fun BaseViewModel.onPaymentEvent(event: Any) {
    when (event) {
        is CardPaymentStatusChangedData -> if (event.id == channelKey) onStatus(event.status)
        is Card3dsRequiredData -> viewModelScope.launch { Card3dsEventHandler(event, this@onPaymentEvent)() }
    }
}

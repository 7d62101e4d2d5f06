/*
 * Reacts to each order result through the view model's state and event streams. Nothing is emitted
 * to the collector, so the loader's Flow<Unit> carries no values.
 */
package by.dorrinix.payment.feature.payment

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.subscriptions.Order
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun PaymentViewModel.OrderResultHandler(collector: FlowCollector<Unit>, result: Result) {
    when (result) {
        is Success -> {
            // PaymentByKeyLoader passes cardHolder to payWithCard, so the order id stored here is
            // what the later payment uses.
            cardHolder = (result.value as Order).id
            // Launched in viewModelScope rather than the collecting coroutine, so startPayment is
            // not cancelled when transformLatest moves on to a newer result.
            viewModelScope.launch { startPayment() }
        }
        is Failure -> {
            Timber.d(result.error)
            errorEvents.emit(result.error)
            resultEvents.emit(false)
        }
        // Empty is emitted when the request starts.
        is Empty -> {
            resultEvents.emit(true)
        }
    }
}

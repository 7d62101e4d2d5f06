/*
 * Acts on each payment result. Success schedules timeoutTask, keeps the payment id and calls
 * loadPaymentStatus. Failure logs and reports the error, and Empty marks the start. Results go out
 * through the view model's events, not the collector.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.advert.R
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.payment.PaymentId
import java.util.concurrent.TimeUnit
import app.errors.NotFoundException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun PaymentViewModel.PaymentIdResultHandler(collector: FlowCollector<Unit>, result: Result) {
    when (result) {
        is Success -> {
            // timeoutTask runs on mainHandler after one minute, that is 60,000 ms, unless it is
            // removed first.
            mainHandler.postDelayed(timeoutTask, TimeUnit.MINUTES.toMillis(1))
            // channelKey is assigned before loadPaymentStatus is called.
            channelKey = (result.value as PaymentId).paymentId
            loadPaymentStatus()
        }
        is Failure -> {
            Timber.d(result.error)
            // A NotFoundException shows the card-not-found message instead of going to errorEvents.
            if (result.error is NotFoundException) messageEvents.emit(R.string.payment_card_not_found)
            else errorEvents.emit(result.error)
            // Both failure branches end with resultEvents false, the counterpart of the true sent
            // on Empty.
            resultEvents.emit(false)
        }
        // Empty is emitted when the request starts.
        is Empty -> {
            resultEvents.emit(true)
        }
    }
}

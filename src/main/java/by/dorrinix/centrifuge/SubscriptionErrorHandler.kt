/*
 * Error callback bound to one subscriber: it logs the error, reports it to that subscriber, then
 * cancels the connect job if one exists.
 */
package by.dorrinix.centrifuge

import realtime.PaymentEventListener
import timber.log.Timber

class SubscriptionErrorHandler(private val subscriber : PaymentEventListener) : suspend (Throwable) -> Unit {

  override suspend fun invoke(error: Throwable) {
    CentrifugeManager.INSTANCE.apply {
      Timber.e(error)
      notifyError(this@SubscriptionErrorHandler.subscriber, error)
      CentrifugeManager.connectJob?.cancel()
    }
  }
}

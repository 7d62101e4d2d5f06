package by.dorrinix.centrifuge

import realtime.PaymentEventListener

class SubscriptionErrorHandler(private val subscriber : PaymentEventListener) : suspend (Throwable) -> Unit {

  override suspend fun invoke(error: Throwable) {
    CentrifugeManager.INSTANCE.apply {
      wo.d_2.a.d(error)
      notifyError(this@SubscriptionErrorHandler.subscriber, error)
      // Cancelled after reporting; does nothing when no connection job exists.
      CentrifugeManager.connectJob?.cancel()
    }
  }
}

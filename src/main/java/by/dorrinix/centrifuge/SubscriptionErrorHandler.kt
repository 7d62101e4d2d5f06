package by.dorrinix.centrifuge

class SubscriptionErrorHandler(private val subscriber : w7.a_2) : suspend (Throwable) -> Unit {

  override suspend fun invoke(error: Throwable) {
    CentrifugeManager.apply {
      wo.d_2.a.d(error)
      reportError(this@SubscriptionErrorHandler.subscriber, error)
      // Cancelled after reporting; does nothing when no connection job exists.
      CentrifugeManager.connectionJob?.cancel()
    }
  }
}

package by.dorrinix.centrifuge

import kotlinx.coroutines.CoroutineScope

class NotifySubscribersOnUnsubscribe(
    private val subscriber: w7.a_2?,
    private val error: Throwable?
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope : CoroutineScope) =
      CentrifugeManager.activeSubscribers.forEach { it.b() }.apply {
        CentrifugeManager.activeSubscribers.remove(this@NotifySubscribersOnUnsubscribe.subscriber)
      }
}

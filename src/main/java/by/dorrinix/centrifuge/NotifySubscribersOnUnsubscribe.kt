/*
 * Tells every subscriber it is disconnected, then removes the given subscriber from the list.
 */
package by.dorrinix.centrifuge

import realtime.PaymentEventListener
import kotlinx.coroutines.CoroutineScope

class NotifySubscribersOnUnsubscribe(
    private val subscriber: PaymentEventListener?,
    private val error: Throwable?
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope : CoroutineScope) =
      CentrifugeManager.subscribers.forEach { (it as PaymentEventListener).onDisconnected() }.apply {
        CentrifugeManager.subscribers.remove(this@NotifySubscribersOnUnsubscribe.subscriber)
      }
}

/*
 * Reacts to network changes only while subscribers exist: a loss marks started and clears channel
 * listeners, and a later return reconnects once.
 */
package by.dorrinix.centrifuge

import by.dorrinix.core.network.Available
import by.dorrinix.core.network.NetworkState
import by.dorrinix.core.network.Unavailable
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class NetworkStatusHandler : FlowCollector<NetworkState> {
  override suspend fun emit(value: NetworkState) {
    with(Timber.Forest) {
      d("Network status change")
      when {
        // Example: Unavailable then Available gives one reconnect; a second Available finds
        // started false and only logs.
        value is Available && CentrifugeManager.started && !CentrifugeManager.subscribers.isEmpty() -> {
          d("Network status is Available")
          CentrifugeManager.started = false
          CentrifugeManager.connect(CentrifugeManager.connectionFlow, null)
        }
        value is Unavailable && !CentrifugeManager.subscribers.isEmpty() -> {
          CentrifugeManager.started = true
          d("Network status is Unavailable")
          CentrifugeManager.channelSubscribers.clear()
        }
      }
    }

  }
}

package by.dorrinix.centrifuge

import by.dorrinix.centrifuge.core.entity.notifications.ChanelStatus
import kotlinx.coroutines.flow.FlowCollector

class ChannelStatusUpdater(private val subscriber: w7.a_2) : FlowCollector<Map<String, ChanelStatus>> {
    override suspend fun emit(value: Map<String, ChanelStatus>) {
        CentrifugeManager.let { centrifugeManager ->
            val paymentEventListener = this@ChannelStatusUpdater.subscriber
            val response = value
            wo.d_2.a.a(response.toString())
            response.keys.forEach { channel ->
                val sign = response[channel]?.sign
                val info = response[channel]?.info
                // Channels missing sign or info are skipped: no listener is registered and nothing
                // is sent.
                if (sign != null && info != null) {
                    val channelListeners = centrifugeManager.channelSubscribers
                    val listeners = channelListeners[channel]
                    if (listeners == null) {
                        // The subscriber is appended without a check, so a list can hold it more
                        // than once.
                        channelListeners[channel] = mutableListOf(paymentEventListener)
                    } else {
                        listeners.add(paymentEventListener)
                        channelListeners[channel] = listeners
                    }
                    val json = info
                    // Nothing is sent when no client exists.
                    centrifugeManager.client?.h(kn.b_2(channel, sign, json), null)
                }
            }
        }
    }
}

/*
 * Collector that, for each status map emitted, records the subscriber as a listener of each
 * channel that came back with both a sign and info. It then hands channel, sign and info to the
 * client.
 */
package by.dorrinix.centrifuge

import realtime.PaymentEventListener
import by.dorrinix.centrifuge.core.entity.notifications.ChanelStatus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ChannelStatusUpdater(private val subscriber: PaymentEventListener) : FlowCollector<Map<String, ChanelStatus>> {
    override suspend fun emit(value: Map<String, ChanelStatus>) {
        CentrifugeManager.INSTANCE.let {
            val paymentEventListener = this@ChannelStatusUpdater.subscriber
            val response = value
            Timber.d(response.toString())
            response.keys.forEach { channel ->
                val sign = response[channel]?.sign
                val info = response[channel]?.info
                // Entries missing either value are skipped entirely: no listener is recorded and
                // nothing is sent.
                if (sign != null && info != null) {
                    val channelListeners = CentrifugeManager.channelSubscribers
                    @Suppress("UNCHECKED_CAST")
                    val listeners = channelListeners[channel] as MutableList<Any?>?
                    if (listeners == null) {
                        // Listeners are appended without a duplicate check, so a repeated status
                        // for the same channel adds the same subscriber again.
                        channelListeners[channel] = mutableListOf(paymentEventListener)
                    } else {
                        listeners.add(paymentEventListener)
                        channelListeners[channel] = listeners
                    }
                    val json = info
                    // If no client exists, the listener is still recorded but nothing is sent.
                    CentrifugeManager.client?.h(kn.b_2(channel, sign, json), null)
                }
            }
        }
    }
}

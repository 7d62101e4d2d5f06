package by.dorrinix.payment.core.firebase

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.runBlocking

internal class TokenFlowProducer(
    private val producerScope: ProducerScope<String>,
    private val token: String,
) {
    internal suspend fun emitToken() {
        val result = producerScope.trySend(token)
        // The channel could not take the token right away, so wait for it; a closed channel is ignored.
        if (result.isFailure) {
            // runBlocking holds this IO thread until the suspending send finishes or the channel
            // closes.
            runBlocking {
                runCatching { producerScope.send(token) }
            }
        }
    }
}

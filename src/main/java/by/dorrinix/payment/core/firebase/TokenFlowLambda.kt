/*
 * Receives a token and passes it to TokenFlowProducer on a new IO-dispatcher coroutine, so the
 * caller never waits for delivery.
 */
package by.dorrinix.payment.core.firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class TokenFlowLambda(
    private val producerScope: ProducerScope<String>
) : (String) -> Unit {

    override fun invoke(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            TokenFlowProducer(producerScope, token).emitToken()
        }
    }
}

/*
 * Feeds tokens from Firebase Remote Config into a producer channel. collect fetches the Remote
 * Config instance for the "paygate" app only once and caches it on the shared source. It then
 * resets that config and gives the reset task to a listener, along with the error and token
 * callbacks, which are all bound to the same channel. Finally it suspends until that channel is
 * closed.
 */
package by.dorrinix.payment.core.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class FirebaseTokenCollector(
    private val source: RemoteConfigSource
) {
    internal suspend fun collect(producerScope: ProducerScope<String>) {
        val tokenLambda = TokenFlowLambda(producerScope)
        if (source.remoteConfig == null) {
            val app = FirebaseApp.getInstance("paygate")
            source.remoteConfig = FirebaseRemoteConfig.getInstance(app)
        }
        source.remoteConfig?.let { remoteConfig ->
            @Suppress("UNCHECKED_CAST")
            remoteConfig.reset().addOnCompleteListener(
                RemoteConfigListener(
                    source,
                    ErrorHandlerLambda(producerScope),
                    tokenLambda,
                    0
                ) as OnCompleteListener<Void>
            )
        }
        // Keeps the producer running until a callback closes the channel, because the listener
        // reports asynchronously after collect has set it up.
        producerScope.awaitClose()
    }
}

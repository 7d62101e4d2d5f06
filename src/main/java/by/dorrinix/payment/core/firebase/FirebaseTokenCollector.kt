package by.dorrinix.payment.core.firebase

import app.chat.history.CallableTask
import app.config.TokenProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class FirebaseTokenCollector(
    private val source: RemoteConfigSource
) {
    internal suspend fun collect(producerScope: ProducerScope<String>) {
        val tokenLambda = TokenFlowLambda(producerScope)
        // The provider is looked up once and kept in the source; later collections reuse it.
        if (source.remoteConfig == null) {
            val app = FirebaseApp.getInstance("paygate")
            source.remoteConfig = app.get(TokenProvider::class.java).get("firebase")
        }
        source.remoteConfig?.let { remoteConfig ->
            Tasks.call(remoteConfig.executor, CallableTask(remoteConfig))?.addOnCompleteListener(
                RemoteConfigListener(
                    source = source,
                    errorHandler = ErrorHandlerLambda,
                    tokenHandler = tokenLambda
                )
            )
        }
        // Suspends until the consumer closes the flow; tokens arrive later through the completion
        // listener.
        producerScope.awaitClose()
    }
}

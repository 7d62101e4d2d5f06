/*
 * Sends a device push token and uuid to the pusher service under a bearer header.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.PushTokenBody
import kotlinx.coroutines.flow.FlowCollector

/** Flow body that registers a push notification token and emits the backend response. */
internal class PushTokenCoroutine(
    private val backend: AuthBackend,
    private val accessToken: String,
    private val uuid: String,
    private val token: String
    ) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>) {
    // Takes sessionApi's value and casts it to PusherApi, so any other type there throws
    // ClassCastException; an access token abc is sent as Bearer abc.
    val result = (backend.sessionApi.value as PusherApi).pushNotificationToken(
        accessToken = "Bearer %s".format(accessToken),
        pushTokenBody = PushTokenBody(
            uuid = uuid,
            token = token
        ))
    collector.emit(result)
  }
}

/*
 * Deletes the notification token for a uuid through the backend's sessionApi, and wraps that call
 * as a suspend block that takes a collector.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.DeleteTokenBody
import kotlinx.coroutines.flow.FlowCollector

context(backend: AuthBackend)
public suspend fun FlowCollector<Any?>.deleteNotificationTokenFlow(
    accessToken: String,
    uuid: String
) {
    // Requires sessionApi.value to be a PusherApi, or the cast throws.
    emit(
        (backend.sessionApi.value as PusherApi).deleteNotificationToken("Bearer %s".format(accessToken), DeleteTokenBody(uuid))
    )
}

/** The deletion as the request block that AuthBackend.requestFlow runs. */
internal class DeleteNotificationTokenFlow(
    private val backend: AuthBackend,
    private val accessToken: String,
    private val uuid: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * with(backend) provides the context the extension needs.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = with(backend) { collector.deleteNotificationTokenFlow(accessToken, uuid) }
}

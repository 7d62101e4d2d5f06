package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.DeleteTokenBody
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the single deletion response; an accessToken "abc" is sent as "Bearer abc".
 */
context(backend: AuthBackend)
public suspend fun FlowCollector<Any?>.deleteNotificationTokenFlow(
    accessToken: String,
    uuid: String
) {
    emit(
        (backend.sessionApi.value as PusherApi).deleteNotificationToken("Bearer %s".format(accessToken), DeleteTokenBody(uuid))
    )
}

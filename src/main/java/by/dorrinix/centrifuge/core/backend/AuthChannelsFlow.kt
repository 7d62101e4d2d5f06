/*
 * Returns a cold flow, so nothing is sent until it is collected; each collection sends one auth
 * request with the client id and channels and emits the returned map of String to ChanelStatus.
 */
package by.dorrinix.centrifuge.core.backend

import by.dorrinix.centrifuge.core.entity.notifications.AuthChannels
import by.dorrinix.centrifuge.core.entity.notifications.ChanelStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun authChannelsFlow(
    backend: NotificationsBackend,
    accessToken: String,
    clientId: String?,
    channels: List<String>,
): Flow<Map<String, ChanelStatus>> {
    return flow {
        val authorization = "Bearer %s".format(accessToken)

        val authChannels = AuthChannels(
            clientId = clientId,
            channels = channels
        )
        val response = backend.api.auth(
            authorization, authChannels
        )
        emit(response)
    }
}

/*
 * Builds the flow of per-channel statuses for the channel list given at construction, authorising
 * those channels with the stored connection token as client id.
 */
package by.dorrinix.centrifuge

import by.dorrinix.centrifuge.core.backend.authChannelsFlow
import by.dorrinix.centrifuge.core.entity.notifications.ChanelStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChannelStatusFlowCollector (private val channels: List<String>) : suspend (String) -> Flow<Map<String, ChanelStatus>> {

    override suspend fun invoke(key: String): Flow<Map<String, ChanelStatus>> {
        val backend = CentrifugeManager.backend
        // The argument goes in as the access token; connectionToken is read when invoke runs, so
        // CONNECT should already have stored it. flowOn moves only the upstream work onto the
        // backend's IO context.
        return authChannelsFlow(
                backend = backend,
                accessToken = key,
                clientId = CentrifugeManager.connectionToken,
                channels = channels
        ).flowOn(backend.ioContext)
    }
}

/*
 * Returns the token flow from the backend for the given string, which is passed through as the
 * access token and fetched on the backend's IO context.
 */
package by.dorrinix.centrifuge

import by.dorrinix.centrifuge.core.backend.tokenFlow
import kotlinx.coroutines.flow.Flow
import by.dorrinix.centrifuge.core.entity.notifications.TokenResponse
import kotlinx.coroutines.flow.flowOn

class ChannelSubscribeCollector : suspend (String) -> Flow<TokenResponse> {

        override suspend fun invoke(channel: String): Flow<TokenResponse> {
            val backend = CentrifugeManager.backend
            return tokenFlow(
                backend = backend,
                accessToken = channel
            ).flowOn(backend.ioContext)
        }

}

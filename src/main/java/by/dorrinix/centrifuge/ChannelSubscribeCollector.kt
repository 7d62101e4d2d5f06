package by.dorrinix.centrifuge

import by.dorrinix.centrifuge.core.backend.TokenFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The string argument is passed to TokenFlow as its url, and the work runs on backend.ioContext.
 */
class ChannelSubscribeCollector : suspend (String) -> Flow<Unit> {

        override suspend fun invoke(channel: String): Flow<Unit> {
            val backend = CentrifugeManager.backend
            return flow(TokenFlow(
                backend = backend,
                url = channel
            )).flowOn(backend.ioContext)
        }

}

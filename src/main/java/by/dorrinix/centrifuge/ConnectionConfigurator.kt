/*
 * Builds a new client from a token response, using the user, token and timestamp with the
 * manager's domain inserted into the websocket URL. It stores the client in the manager, attaches
 * the manager's encoder, listener and decoder, then calls a().
 */
package by.dorrinix.centrifuge

import by.dorrinix.centrifuge.core.entity.notifications.TokenResponse
import java.util.concurrent.TimeUnit

class ConnectionConfigurator : suspend (TokenResponse) -> Unit {

    override suspend fun invoke(tokenResponse: TokenResponse) {
        // Called on the old client, if any, before the reference to it is overwritten.
        CentrifugeManager.client?.b()
        val urlFormat = "wss://notifications.%s/centrifugo/connection/websocket"
        val url = String.format(urlFormat, CentrifugeManager.domain)
        // Unlimited reconnect attempts, 100 ms apart
        val reconnectConfig = hn.a_2(Int.MAX_VALUE, 100L, TimeUnit.MILLISECONDS)
        val client = gn.e_2(
                url,
                tokenResponse.user,
                null,
                tokenResponse.token,
                tokenResponse.timestamp,
                null,
                reconnectConfig
        )
        // From here on every other handler reading CentrifugeManager.client sees the new object,
        // even before a() runs.
        CentrifugeManager.client = client
        client.m = CentrifugeManager.encoder
        client.n = CentrifugeManager.listener
        client.l = CentrifugeManager.decoder
        client.a()
    }
}

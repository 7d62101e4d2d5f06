/*
 * Cold flow that, on each collection, requests a broadcasting token with a Bearer header built
 * from accessToken and emits the single TokenResponse.
 */
package by.dorrinix.centrifuge.core.backend

import by.dorrinix.centrifuge.core.entity.notifications.TokenResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tokenFlow(
    backend: NotificationsBackend,
    accessToken: String,
): Flow<TokenResponse> {
    return flow {
        val authorization = "Bearer %s".format(accessToken)
        val response = backend.api.token(
            authorization
        )
        emit(response)
    }
}

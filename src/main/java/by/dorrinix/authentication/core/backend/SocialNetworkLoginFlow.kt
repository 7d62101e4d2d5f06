/*
 * Exchanges a social network token and an auth code for credentials through backend.userApi, and
 * emits the result.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.SocialAuthBody
import kotlinx.coroutines.flow.FlowCollector
import social.AuthSource

context(backend: AuthBackend)
public suspend fun FlowCollector<Any?>.socialNetworkLoginFlow(
    socialType: AuthSource?,
    socialNetworkToken: String,
    authCode: String
) {
    // A null socialType sends a null network name.
    emit(backend.userApi.socialNetworkCredentials(SocialAuthBody(socialType?.networkName(), socialNetworkToken, authCode)))
}

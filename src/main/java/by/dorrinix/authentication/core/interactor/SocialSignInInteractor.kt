/*
 * Signs in through a social network: socialNetworkLoginFlow runs on the backend's ioContext with
 * generic error mapping, and its result, taken as UserSocialCredentials, decides what is emitted.
 * Credentials with both tokens lead to the user fetched through FlowMapper. Otherwise one entity
 * carrying the session id and profile data is emitted, which is why the result type is Flow<Any?>.
 */
package by.dorrinix.authentication.core.interactor

import app.pairs.AuthEntity
import app.pairs.OnlinerAuthEntity
import by.dorrinix.authentication.FlowMapper
import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.genericErrorMappingCatch
import by.dorrinix.authentication.core.backend.socialNetworkLoginFlow
import by.dorrinix.authentication.core.entity.UserSocialCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import social.AuthSource

class SocialSignInInteractor(
    val repository: AuthBackend
) {

    suspend fun signInWithSocial(
        socialType: AuthSource,
        socialNetworkToken: String,
        authCode: String
    ): Flow<Any?> = flow<Any?> { with(repository) { socialNetworkLoginFlow(socialType, socialNetworkToken, authCode) } }
        .catch { with(repository) { it.genericErrorMappingCatch() } }
        .flowOn(repository.ioContext)
        .flatMapLatest(
        { value ->
            val credentials = value as UserSocialCredentials
            val authSource = socialType
            // With both tokens present the user is loaded; otherwise the social profile data is passed on
            credentials.takeIf { it.accessToken.isNotEmpty() && !it.refreshToken.isNullOrEmpty() }
                ?.let {
                    // An empty access token, or a null or empty refresh token, skips this branch.
                    FlowMapper(repository.fetchFlow(it.accessToken), credentials, 1)
                } ?: run {
                    val authToken = credentials.sessionId
                    val onlinerUser = credentials.onlinerUser
                    val socialUser = credentials.socialUser
                    // An onlinerUser gives OnlinerAuthEntity even when a socialUser is also
                    // present. Both being null also gives OnlinerAuthEntity. Only a socialUser
                    // without an onlinerUser yields AuthEntity.
                    if (socialUser == null || onlinerUser != null) {
                        flowOf(OnlinerAuthEntity(authToken, onlinerUser, socialUser, authSource))
                    } else {
                        flowOf(AuthEntity(authToken, socialUser, authSource))
                    }
                }
        }
    )
}

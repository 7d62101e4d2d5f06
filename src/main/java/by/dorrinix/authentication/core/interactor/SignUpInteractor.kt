/*
 * Signs up by running LinkSocialCoroutine with the session id, password and email on the backend's
 * ioContext and mapping its failures through MappedErrorFlowA. It then fetches the user for the
 * returned access token and passes each User to UserCredentialsTransformer.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.LinkSocialCoroutine
import by.dorrinix.authentication.core.backend.MappedErrorFlowA
import app.pairs.UserEntity
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SignUpInteractor(
    val repository: AuthBackend
) {

    /**
     * A null email is sent as an empty string. If a second credentials value arrives,
     * flatMapLatest cancels the user flow started for the first one.
     */
    suspend fun signUp(
        sessionId: String,
        password: String,
        email: String?
    ): Flow<UserEntity> = flow<Any?> { LinkSocialCoroutine(repository, sessionId, password, email ?: "").invoke(this) }
        .catch { MappedErrorFlowA<Any?>(repository).invoke(this, it) }
        .flowOn(repository.ioContext)
        .flatMapLatest(
        { value ->
            val credentials = value as UserCredentials
            @Suppress("UNCHECKED_CAST")
            val userFlow = repository.fetchFlow(credentials.accessToken) as Flow<User>
            flow { userFlow.collect(UserCredentialsTransformer(this, credentials)) }
        }
    )
}

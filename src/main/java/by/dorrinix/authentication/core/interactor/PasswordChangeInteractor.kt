/*
 * Changes a password by running LoginCoroutine with the old and new passwords on the backend's
 * ioContext and routing its failures through MappedErrorFlowC. It then loads the user for the
 * access token it gets back and forwards each User together with those credentials.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.LoginCoroutine
import by.dorrinix.authentication.core.backend.MappedErrorFlowC
import app.pairs.UserEntity
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PasswordChangeInteractor(val repository: AuthBackend) {
    /**
     * flowOn covers only the stages above it, so fetchFlow and the user collection run in the
     * collector's context. A failed cast below catch is not mapped.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): Flow<UserEntity> =
        flow<Any?> { LoginCoroutine(repository, oldPassword, newPassword).invoke(this) }
            .catch { MappedErrorFlowC<Any?>(repository).invoke(this, it) }
            .flowOn(repository.ioContext)
            .flatMapLatest(
            { value ->
                val credentials = value as UserCredentials
                @Suppress("UNCHECKED_CAST")
                val userFlow = repository.fetchFlow(credentials.accessToken) as Flow<User>
                flow { userFlow.collect(UserCredentialsForwarder(this, credentials)) }
            }
    )
}

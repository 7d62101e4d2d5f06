/*
 * Validates a reset token by running ResetPasswordCoroutine on the backend's ioContext and mapping
 * its failures with LoginErrorMapper. Every emitted value, including any the error mapper emits,
 * is then replaced with the input token.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.LoginErrorMapper
import by.dorrinix.authentication.core.backend.ResetPasswordCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TokenValidationInteractor(
    val repository: AuthBackend
) {

    suspend fun validateToken(token: String): Flow<String> =
        flow<Any?> { ResetPasswordCoroutine(repository, token).invoke(this) }
            .catch { LoginErrorMapper(repository).invoke(this, it) }
            .flowOn(repository.ioContext)
            .map { token }
}

/*
 * Runs two cold backend lookups. login confirms with path and key, then fetches the user for the
 * returned access token and pairs each User with those credentials. lookupUser requests by path
 * and emits one reset-password entity per response. The error handlers and the IO context cover
 * only the first request of each chain.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.RegisterConfirmFlow
import by.dorrinix.authentication.core.backend.ResetPasswordInfoFlow
import by.dorrinix.authentication.core.backend.BackendErrorsHandler
import by.dorrinix.authentication.core.backend.ValidationErrorHandler
import app.pairs.ResetPasswordEntity
import app.pairs.UserEntity
import by.dorrinix.authentication.core.backend.ResponseCheckingCollector
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserAuthInteractor(
    val backend: AuthBackend
) {
    suspend fun login(path: String, key: String): Flow<UserEntity> {
        return flow<Any?> { RegisterConfirmFlow(backend, path, key).invoke(this) }
            .catch { ValidationErrorHandler(backend).invoke(it) }
            .flowOn(backend.ioContext)
            .flatMapConcat { credentials ->
                credentials as UserCredentials
                // Each confirmed item must be UserCredentials, and its access token drives the
                // fetch. flowOn and catch sit above this step, so the fetch runs in the
                // collector's context and its errors bypass ValidationErrorHandler.
                @Suppress("UNCHECKED_CAST")
                val userFlow = backend.fetchFlow(credentials.accessToken) as Flow<User>
                flow { userFlow.collect(UserCredentialsCollector(this, credentials)) }
            }
    }

    suspend fun lookupUser(path: String, key: String): Flow<ResetPasswordEntity> {
        // Only the path goes into this request; the key is just passed on to the mapped result.
        val result = flow<Any?> { ResetPasswordInfoFlow(backend, path).invoke(ResponseCheckingCollector(this)) }
            .catch { BackendErrorsHandler(backend).invoke(it) }
            .flowOn(backend.ioContext)
        // ResponseCredentialsMapper takes path as username and key as password, so a response for
        // path p and key k yields ResetPasswordEntity(p, k).
        return flow { result.collect { ResponseCredentialsMapper(this, path, key).emit(it as retrofit2.Response<*>) } }
    }
}

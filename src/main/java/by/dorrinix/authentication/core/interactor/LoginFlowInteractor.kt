/*
 * Builds a cold flow for one submission with the email and both passwords. The request and its
 * exception handler run on the backend's IO context, and each result is mapped together with the
 * email into the entity the caller receives.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.HttpErrorHandler
import by.dorrinix.authentication.core.backend.RegisterFlow
import app.pairs.RegistrationUserEntity
import by.dorrinix.authentication.core.entity.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginFlowInteractor(val backend: AuthBackend) {
    suspend fun submitLogin(email: String, password: String, repeatPassword: String): Flow<RegistrationUserEntity> {
        val result = flow<Any?> { RegisterFlow(backend, email, password, repeatPassword).invoke(this) }
            .catch { HttpErrorHandler(backend).invoke(this, it) }
            .flowOn(backend.ioContext)
        // Each result is cast to UserId in the caller's collector, below the catch, so a result of
        // another type throws ClassCastException that the handler above does not see.
        return flow { result.collect { UserIdMapper(this, email).emit(it as UserId) } }
    }
}

package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.HttpErrorHandler
import by.dorrinix.authentication.core.backend.RegisterFlow
import i1.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginFlowInteractor(val backend: AuthBackend) {
    suspend fun submitLogin(username: String, password: String, token: String): Flow<*> {
        // flowOn affects only the stages above it, so both the backend call and its catch handler
        // run on backend.ioContext.
        val result = b_2.v(flow(RegisterFlow(backend, username, password, token, null)))
            .catch(HttpErrorHandler(backend, null))
            .flowOn(backend.ioContext)
        return UsernameMappedFlow(result, username, 1)
    }
}

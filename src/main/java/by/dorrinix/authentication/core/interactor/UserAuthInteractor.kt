package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.RegisterConfirmFlow
import by.dorrinix.authentication.core.backend.ResetPasswordInfoFlow
import by.dorrinix.authentication.core.backend.BackendErrorsHandler
import by.dorrinix.authentication.core.backend.ValidationErrorHandler
import androidx.datastore.core.b0_2
import i1.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserAuthInteractor(
    val backend: AuthBackend
) {
    /**
     * The fetch needs the access token from the first step, so it starts only after credentials
     * arrive. catch and flowOn sit before flatMapConcat, so they cover neither the fetch nor its
     * errors.
     */
    suspend fun login(username: String, password: String): Flow<*> {
        return b_2.v(flow(RegisterConfirmFlow(backend, username, password, null)))
            .catch(ValidationErrorHandler(backend, null))
            .flowOn(backend.ioContext)
            .flatMapConcat { credentials ->
                CredentialsMappedFlow(backend.fetchFlow(credentials.accessToken), credentials, 1)
            }
    }

    suspend fun lookupUser(username: String, password: String): Flow<*> {
        // Only the username goes into this request; the password is just passed on to the mapped
        // result.
        val result = b0_2(b_2.v(flow(ResetPasswordInfoFlow(backend, username, null))), 1)
            .catch(BackendErrorsHandler(backend, null))
            .flowOn(backend.ioContext)
        return StringPairMappedFlow(result, username, password, 0)
    }
}

/*
 * Maps a failed login to a typed exception using only the first entry of the backend's
 * BackendErrors body. If the body does not parse, the original error is rethrown. Otherwise the
 * error code picks the exception type, and every path throws.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.entity.error.BackendErrors
import app.errors.ClientRuntimeException
import app.errors.MessageOnlyRuntimeException
import app.errors.RequiredMessageRuntimeException
import kotlinx.coroutines.flow.FlowCollector

class LoginErrorMapper(private val authBackend: AuthBackend) {

    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {

        val errorObj: BackendErrors = authBackend.errorTransformer.parseErrorBody(e, BackendErrors::class.java) ?: throw e

        val error: String? = errorObj.errors?.get(0)?.error

        // Only user_not_found and registration_not_completed get their own types; any other code,
        // null included, becomes ClientRuntimeException. The !! below holds because a non-null
        // code means errors had an element at index 0.
        if (error == "user_not_found") {
            val message: String? = errorObj.errors!![0].message
            throw MessageOnlyRuntimeException(message)
        } else if (error == "registration_not_completed") {
            val message: String? = errorObj.errors!![0].message
            throw RequiredMessageRuntimeException(message)
        } else {
            val message: String? = errorObj.errors?.get(0)?.message
            throw ClientRuntimeException(message)
        }
    }
}

/*
 * Maps a failed validation request to app exceptions. An HTTP 404 becomes
 * TooManyRequestsRuntimeException. Other HTTP errors with a parsable body become a
 * ClientRuntimeException holding the first message of the first failing field. Unparsable bodies
 * and non-HTTP throwables are rethrown unchanged.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.entity.error.BackendValidationError
import app.errors.ClientRuntimeException
import app.errors.TooManyRequestsRuntimeException
import retrofit2.HttpException

internal class ValidationErrorHandler(private val backend: AuthBackend) {

    fun invoke(e: Throwable): Nothing {
        if (e is HttpException) {
            val code = e.code()
            // This check runs before parsing, so the body of a 404 is never read.
            if (code == 404) {
                throw TooManyRequestsRuntimeException()
            }

            val backendValidationError = backend.errorTransformer
                .parseErrorBody<BackendValidationError>(e, BackendValidationError::class.java)
                ?: throw e

            // First message of the first field that failed validation
            val errorMessage = backendValidationError.errors
                ?.let { it[it.keys.first()] }
                ?.get(0)

            throw ClientRuntimeException(errorMessage)
        }

        throw e
    }
}

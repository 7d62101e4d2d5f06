/*
 * Turns a failed backend call into a ClientRuntimeException that carries the first message in the
 * parsed error body. If the body cannot be parsed, it rethrows the original throwable.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.entity.error.BackendErrors
import app.errors.ClientRuntimeException

internal class BackendErrorsHandler(private val backend: AuthBackend) {

    fun invoke(e: Throwable): Nothing {
        val backendErrors = backend.errorTransformer
            .parseErrorBody<BackendErrors>(e, BackendErrors::class.java)
            ?: throw e

        // If errors is null, or its first entry has no message, the exception carries a null
        // message.
        val errorMessage = backendErrors.errors
            ?.get(0)
            ?.message

        throw ClientRuntimeException(errorMessage)
    }
}

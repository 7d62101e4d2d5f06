/*
 * Rethrows a throwable as a ClientRuntimeException that holds the first validation message, or
 * rethrows it unchanged when parseErrorBody returns null.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.entity.error.BackendValidationError
import app.errors.ClientRuntimeException

context(backend: AuthBackend)
public fun Throwable.validationErrorMappingCatch(): Nothing {
    val backendError = backend.errorTransformer.parseErrorBody(this, BackendValidationError::class.java) ?: throw this
    // First message of the first field that failed validation
    val errors = backendError.errors
    // A null errors map gives a null message, and an empty map makes first() throw.
    val errorMessage = errors?.get(errors.keys.first())?.get(0)
    throw ClientRuntimeException(errorMessage)
}

/*
 * Maps a failed registration to a typed exception by reading the raw error body once and trying
 * two shapes in order. A validation map is checked first. Otherwise a BackendErrors body is
 * checked for user_already_registered. A body matching neither shape rethrows the original error.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.entity.error.BackendErrors
import by.dorrinix.authentication.core.entity.error.BackendValidationError
import app.errors.ClientRuntimeException
import app.errors.ValidationRuntimeException
import kotlinx.coroutines.flow.FlowCollector
import logging.Logs

class RegisterErrorMapper(private val authBackend: AuthBackend) {

    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        val response: String? = ApiErrorMapper.readErrorBody(e)

        // A parse failure here is only logged, so a body that is not a validation error falls
        // through to the BackendErrors check below.
        val validation: BackendValidationError? = try {
            authBackend.errorTransformer.parseJson(BackendValidationError::class.java, response)
        } catch (ignore: Throwable) {
            Logs.logger.error(ignore)
            null
        }
        if (validation != null) {
            // Only the first message of the first invalid field is reported
            val errors: Map<String, List<String>>? = validation.errors
            // With errors {email: [bad format, too long]}, the thrown message is bad format; which
            // field counts as first follows the map's iteration order.
            val firstEntry = errors?.keys?.first()
            val message = errors?.get(firstEntry)?.get(0)
            throw ClientRuntimeException(message)
        }

        val errorBody: BackendErrors = authBackend.errorTransformer.parseJson(BackendErrors::class.java, response) ?: throw e
        val error: String? = errorBody.errors?.get(0)?.error
        // Only this code becomes ValidationRuntimeException, and its message is required to be
        // non-null.
        if (error == "user_already_registered") {
            val message = errorBody.errors!![0].message!!
            throw ValidationRuntimeException(message)
        } else {
            val message: String? = errorBody.errors?.get(0)?.message
            throw ClientRuntimeException(message)
        }
    }
}

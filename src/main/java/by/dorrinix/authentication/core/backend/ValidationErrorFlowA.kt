package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.entity.error.BackendValidationError
import app.errors.ClientRuntimeException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler that turns a backend validation error into a [ClientRuntimeException]
 * carrying the first message of the first field; other failures are rethrown.
 */
internal class ValidationErrorFlowA<T>(
    private val backend: AuthBackend
    ) : suspend (FlowCollector<T>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<T>, throwable: Throwable) {
      val validationError = backend.errorTransformer.parseErrorBody(throwable, BackendValidationError::class.java)
      // Failures that don't parse as a validation error are rethrown unchanged.
      if (validationError === null) throw throwable
      val errors = validationError.errors
      // Only the first field's first message is kept. An empty map throws NoSuchElementException
      // from first().
      val rootList = if (errors != null) errors.get(errors.keys.first()) else null
      val error = rootList?.get(0)
      // A null errors map gives a null message here.
      throw ClientRuntimeException(error)
  }
}

/*
 * Matches the handler shape that Flow.catch takes, for flows of Any?. It never emits to the
 * collector, so every error still ends the flow and only its type may change.
 */
package by.dorrinix.payment.core.backend.repository

import by.dorrinix.core.backend.HttpErrors

import app.errors.ClientRuntimeException

import kotlinx.coroutines.flow.FlowCollector

// Rethrows errors that carry a parsed error body as ClientRuntimeException, others unchanged.
class ErrorMappingLambda(
    private val repository: SubscriptionsRepository
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

  override suspend fun invoke(upstream: FlowCollector<Any?>, e: Throwable) {
    // A null result means the error carried no body that could be read as HttpErrors.
    val cause = repository.authBackend.parseErrorBody(e, HttpErrors::class.java)

    if (cause != null) {
      throw ClientRuntimeException(cause.resolveMessage())
    }

    throw e
  }
}

/*
 * Uses the same logic as ErrorMappingLambda. It fits the Flow.catch handler shape, emits nothing,
 * and always rethrows either the original error or a ClientRuntimeException built from
 * resolveMessage().
 */
package by.dorrinix.payment.core.backend.repository

import by.dorrinix.core.backend.HttpErrors

import app.errors.ClientRuntimeException

import kotlinx.coroutines.flow.FlowCollector

// Rethrows errors that carry a parsed error body as ClientRuntimeException, others unchanged.
class ErrorMappingLambdaAlt(
    private val repository: SubscriptionsRepository
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

  override suspend fun invoke(upstream: FlowCollector<Any?>, e: Throwable) {
    val cause = repository.authBackend.parseErrorBody(e, HttpErrors::class.java)

    // A null result keeps the original exception.
    if (cause != null) {
      throw ClientRuntimeException(cause.resolveMessage())
    }

    throw e
  }
}

package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector

/** Error handler that rethrows the failure as mapped by [AuthBackend.mapHttpError]. */
internal class MappedErrorFlowB<T>(
    private val backend: AuthBackend
    ) : suspend (FlowCollector<T>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<T>, throwable: Throwable) {
      // Always throws, so the collector is never used and nothing is emitted after a failure.
      throw AuthBackend.mapHttpError(backend, throwable)
  }
}

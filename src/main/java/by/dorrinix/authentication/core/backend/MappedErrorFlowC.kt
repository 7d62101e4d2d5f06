package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector

/** Error handler that rethrows the failure as mapped by [AuthBackend.mapTwoAuthError]. */
internal class MappedErrorFlowC<T>(
    private val backend: AuthBackend
    ) : suspend (FlowCollector<T>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<T>, throwable: Throwable) {
      // This always throws the result of mapTwoAuthError. Nothing is emitted, and the collector
      // goes unused.
      throw AuthBackend.mapTwoAuthError(backend, throwable)
  }
}

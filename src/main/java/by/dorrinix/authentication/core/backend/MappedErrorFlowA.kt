package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector

/** Error handler that rethrows the failure as mapped by [AuthBackend.mapTwoAuthError]. */
internal class MappedErrorFlowA<T>(
    private val backend: AuthBackend
    ) : suspend (FlowCollector<T>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<T>, throwable: Throwable) {
      // Never emits. The failure always leaves as whatever mapTwoAuthError returns, so the flow
      // still ends in error.
      throw AuthBackend.mapTwoAuthError(backend, throwable)
  }
}

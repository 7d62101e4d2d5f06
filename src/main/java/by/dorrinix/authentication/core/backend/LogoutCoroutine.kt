package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector

/** Flow body that logs out with the given access token and emits the backend response. */
internal class LogoutCoroutine(
    private val backend: AuthBackend,
    private val accessToken: String
    ) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>) {
    // This uses the bearer scheme, so a token "abc" is sent as the header value "Bearer abc".
    val result = backend.getUserApi().logout("Bearer %s".format(accessToken))
    collector.emit(result)
  }
}

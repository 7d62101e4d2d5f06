package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.LoginBody
import kotlinx.coroutines.flow.FlowCollector

/** Flow body that logs in with the given credentials and emits the backend response. */
internal class LoginCoroutine(
    private val backend: AuthBackend,
    private val login: String,
    private val password: String
    ) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>) {
    // Each collection sends a fresh login request with the stored credentials and emits the raw
    // response.
    val result = backend.getUserApi().login(loginBody = LoginBody(
        login = login,
        password = password
    ))
    collector.emit(result)
  }
}

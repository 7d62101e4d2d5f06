package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.RecoveryBody
import kotlinx.coroutines.flow.FlowCollector

/** Flow body that requests a password reset and emits the backend response. */
internal class ResetPasswordCoroutine(
    private val backend: AuthBackend,
    private val email: String
    ) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>) {
    // Only the email is sent. Each collection triggers another reset request and emits its
    // response.
    val result = backend.getUserApi().resetPassword(recoveryBody = RecoveryBody(login = email))
    collector.emit(result)
  }
}

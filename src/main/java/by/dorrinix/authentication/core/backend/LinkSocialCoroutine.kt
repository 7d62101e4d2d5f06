/*
 * Links a social sign-in session to an existing account with one user API call, then passes the
 * reply to the flow's collector.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.SocialLink
import kotlinx.coroutines.flow.FlowCollector

/** Flow body that links a social account and emits the backend response. */
internal class LinkSocialCoroutine(
    private val backend: AuthBackend,
    private val sessionId: String,
    private val password: String,
    private val email: String
    ) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>) {
    // The email goes out as the body's login field, and getUserApi() is called again on every run
    // of the flow.
    val result = backend.getUserApi().linkSocial(
        socialLink = SocialLink(
            sessionId = sessionId,
            password = password,
            login = email
        ))
    collector.emit(result)
  }
}

/*
 * Emits an access token for the current account into a collector. A cached token goes out
 * directly. Otherwise the stored password serves as refresh credentials. The refresh chain stores
 * the new token, records its expiry and emits it. ErrorHandlingContinuation maps failures.
 */
package by.dorrinix.authentication

import app.errors.EmptyServerException
import by.dorrinix.authentication.core.backend.refreshToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

internal class LoginCoroutine(private val manager: AccountSessionManager) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        manager.getCurrentAccount()?.let { validAccount ->
            manager.peekAuthToken()?.let { token ->
                collector.emit(token)
                return
            }

            // No cached token. Need to refresh via api.
            val userCredentials =
                manager.getCurrentAccount()?.let {
                    manager.accountManager.getPassword(it)
                } ?: run {
                    // Without stored credentials the session cannot be renewed, so it is ended
                    // before failing.
                    manager.logout()
                    throw EmptyServerException(null)
                }

            // The catch covers token storing and expiry steps, but not errors thrown by the
            // downstream collector.
            manager.authApi.value.refreshToken(userCredentials)
                .onEach(
                    SetAuthTokenContinuation(manager, validAccount)
                )
                .let { credentialsFlow ->
                    // Stores the token expiry and passes only the access token on
                    flow<String> { credentialsFlow.collect(CredentialsFlowCollector(this, manager)) }
                }
                .catch(
                    ErrorHandlingContinuation(manager)
                )
                .collect(collector)
            return
        } ?: run {
            // Account is null for some reason.
            throw EmptyServerException(null)
        }
    }
}

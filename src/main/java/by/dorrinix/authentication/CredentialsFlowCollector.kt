/*
 * Turns credentials into tokens: each credential first records its expiry with the session
 * manager, then only its access token goes downstream.
 */
package by.dorrinix.authentication

import by.dorrinix.authentication.core.entity.UserRefreshCredentials
import kotlinx.coroutines.flow.FlowCollector

internal class CredentialsFlowCollector(
    private val upstream: FlowCollector<String>,
    private val authManager: AccountSessionManager
) : FlowCollector<UserRefreshCredentials> {
    override suspend fun emit(newCredentials: UserRefreshCredentials) {
        authManager.setTokenExpiry(newCredentials.expiresIn)
        upstream.emit(newCredentials.accessToken)
    }
}

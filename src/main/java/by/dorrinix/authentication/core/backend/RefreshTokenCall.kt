/*
 * Holds one refresh token and, when invoked, sends it in a RefreshTokenBody to the user API's
 * refreshTokenNew call.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.RefreshTokenBody
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCall(
    private val authBackend: AuthBackend,
    private val refreshToken: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        authBackend.userApi.refreshTokenNew(refreshTokenBody = RefreshTokenBody(refreshToken))
    }
}

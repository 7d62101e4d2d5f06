/*
 * Registers through a social session by sending the session id and email in a SocialRegister body
 * to registerSocial, then emitting the API response as the collector's single value.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.SocialRegister
import kotlinx.coroutines.flow.FlowCollector

class SocialRegisterFlow(
    private val authBackend: AuthBackend,
    private val sessionId: String,
    private val email: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(authBackend.userApi.registerSocial(
            socialRegister = SocialRegister(
                sessionId = sessionId,
                email = email
            )
        ))
    }
}

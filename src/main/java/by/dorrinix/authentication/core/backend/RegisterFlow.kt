/*
 * Sends the email, the password and the repeated password together as one RegistrationBody to the
 * user API's register call, then emits the response, so downstream receives a single value.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.RegistrationBody
import kotlinx.coroutines.flow.FlowCollector

class RegisterFlow(
    private val authBackend: AuthBackend,
    private val email: String,
    private val password: String,
    private val passwordRetry: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(authBackend.userApi.register(
            registrationBody = RegistrationBody(
                email = email,
                password = password,
                repeatPassword = passwordRetry
            )
        ))
    }
}

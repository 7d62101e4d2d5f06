/*
 * Logs in with email and password, then resolves each credentials value from sign-in through
 * EmailCredentialsLambda into a user result.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.signIn
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class LoginInteractor(val backend: AuthBackend) {

    suspend fun login(plainPassword: String, email: String?): Flow<Any?> {
        val credentialsFlow = backend.signIn(plainPassword, email)
        // The email goes along so a token-less result can still carry it.
        return credentialsFlow.flatMapLatest(
            { credentials: UserCredentials -> EmailCredentialsLambda(this, email).invoke(credentials) }
        )
    }
}

/*
 * Registers a new account with email, names and password, then loads the created user for each
 * returned credentials value via CredentialsFetchLambda.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.signUp
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class RegistrationInteractor(val backend: AuthBackend) {

    suspend fun register(
        email: String?,
        fname: String?,
        lname: String?,
        plainPassword: String,
    ): Flow<Any?> {

        val credentialsFlow = backend.signUp(
            email,
            fname,
            lname,
            plainPassword
        )
        // With flatMapLatest, a new credentials emission cancels the user load still running for
        // the previous one.
        return credentialsFlow.flatMapLatest(
            { credentials: UserCredentials -> CredentialsFetchLambda(this).invoke(credentials) }
        )
    }
}

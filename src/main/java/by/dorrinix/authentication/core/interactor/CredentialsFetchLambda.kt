/*
 * For credentials returned by sign-up, loads the user by access token and emits each User paired
 * with those credentials, so callers receive both together.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CredentialsFetchLambda(
            val outer: RegistrationInteractor,
        ) {

            suspend operator fun invoke(cred: UserCredentials): Flow<Any?> {
                @Suppress("UNCHECKED_CAST")
                val userFlow = outer.backend.fetchFlow(cred.accessToken) as Flow<User>
                // The user flow is collected only when the returned flow is collected.
                return flow { userFlow.collect(UserCredentialsSignUpMapper(this, cred)) }
            }
        }

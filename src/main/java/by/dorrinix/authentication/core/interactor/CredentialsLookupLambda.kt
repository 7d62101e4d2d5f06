/*
 * After a provider sign-in, loads the user with the credentials' access token and emits each User
 * as a UserEntity carrying those credentials.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CredentialsLookupLambda(
            val outer: ExternalLoginInteractor,
        ) {

            /**
             * Called once for each credentials value by loginWithProvider's flatMapLatest, so a
             * newer value cancels this flow.
             */
            suspend operator fun invoke(cred: UserCredentials): Flow<Any?> {
                @Suppress("UNCHECKED_CAST")
                val userFlow = outer.backend.fetchFlow(cred.accessToken) as Flow<User>
                return flow { userFlow.collect(UserCredentialsRecoveryMapper(this, cred)) }
            }
        }

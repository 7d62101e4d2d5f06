package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.Flow

class CredentialsFetchLambda(
            val outer: RegistrationInteractor,
        ) {

            /**
             * Loads the user with the access token after sign-up; empty tokens are not checked.
             */
            suspend operator fun invoke(cred: UserCredentials): Flow<Any?> {
                val userFlow = outer.backend.getUser(cred.accessToken)
                return UserCredentialsFlow(userFlow, cred, 0)
            }
        }

package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.Flow

class CredentialsLookupLambda(
            val outer: ExternalLoginInteractor,
        ) {

            /**
             * Always loads the user by access token; empty tokens are not checked here.
             */
            suspend operator fun invoke(cred: UserCredentials): Flow<Any?> {
                val userFlow = outer.backend.getUser(cred.accessToken)
                return UserCredentialsFlow(userFlow, cred, 5)
            }
        }

package by.dorrinix.authentication.core.interactor

import androidx.datastore.core.b0_2

import authresult.EmailCredentials

import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.Flow

class EmailCredentialsLambda(
            val outer: LoginInteractor,
            val email: String?,
        ) {

            /**
             * The user is skipped only when both tokens are empty. One non-empty token is enough
             * to call getUser with the access token, even if that token is empty.
             */
            suspend operator fun invoke(cred: UserCredentials): Flow<Any?> {
                // No tokens: emit the email with the credentials instead of loading the user.
                if (cred.accessToken.isEmpty() && cred.refreshToken.isEmpty()) {
                    return b0_2(EmailCredentials(email, cred), 16)
                }
                val userFlow = outer.backend.getUser(cred.accessToken)
                return UserCredentialsFlow(userFlow, cred, 3)
            }
        }

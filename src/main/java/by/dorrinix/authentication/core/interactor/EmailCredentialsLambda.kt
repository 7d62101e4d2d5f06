/*
 * Turns password-login credentials into a UserEntity with the loaded user, or into an
 * EmptyUserEntity with the entered email when no tokens came back.
 */
package by.dorrinix.authentication.core.interactor

import app.pairs.EmptyUserEntity

import by.dorrinix.authentication.core.entity.User

import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class EmailCredentialsLambda(
            val outer: LoginInteractor,
            val email: String?,
        ) {

            suspend operator fun invoke(cred: UserCredentials): Flow<Any?> {
                // No tokens: emit the email with the credentials instead of loading the user.
                if (cred.accessToken.isEmpty() && cred.refreshToken.isNullOrEmpty()) {
                    return flowOf(EmptyUserEntity(email, cred))
                }
                @Suppress("UNCHECKED_CAST")
                val userFlow = outer.backend.fetchFlow(cred.accessToken) as Flow<User>
                return flow { userFlow.collect(UserCredentialsMapper(this, cred)) }
            }
        }

package by.dorrinix.authentication.core.interactor

import authresult.UserSession

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every User from sign-up with the given credentials into a UserSession for upstream.
 */
class UserCredentialsSignUpMapper(
    val upstream: FlowCollector<Any>,
    val credentials: UserCredentials,
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        upstream.emit(UserSession(value, credentials))
    }
}

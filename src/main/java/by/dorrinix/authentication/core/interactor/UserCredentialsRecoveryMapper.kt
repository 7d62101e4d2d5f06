package by.dorrinix.authentication.core.interactor

import authresult.UserSession

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each User upstream as a UserSession combined with these credentials.
 */
class UserCredentialsRecoveryMapper(
    val upstream: FlowCollector<Any>,
    val credentials: UserCredentials,
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        upstream.emit(UserSession(value, credentials))
    }
}

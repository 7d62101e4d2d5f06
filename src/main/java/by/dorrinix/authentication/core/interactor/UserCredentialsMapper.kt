package by.dorrinix.authentication.core.interactor

import authresult.UserSession

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each emitted User with the held credentials as a UserSession and forwards it upstream.
 */
class UserCredentialsMapper(
    val upstream: FlowCollector<Any>,
    val credentials: UserCredentials,
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        upstream.emit(UserSession(value, credentials))
    }
}

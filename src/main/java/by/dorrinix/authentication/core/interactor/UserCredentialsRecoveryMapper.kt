package by.dorrinix.authentication.core.interactor

import app.pairs.UserEntity

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each User upstream as a UserEntity combined with these credentials.
 */
class UserCredentialsRecoveryMapper(
    val upstream: FlowCollector<UserEntity>,
    val credentials: UserCredentials,
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        upstream.emit(UserEntity(value, credentials))
    }
}

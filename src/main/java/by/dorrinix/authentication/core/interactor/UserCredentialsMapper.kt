package by.dorrinix.authentication.core.interactor

import app.pairs.UserEntity

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each emitted User with the held credentials as a UserEntity and forwards it upstream.
 */
class UserCredentialsMapper(
    val upstream: FlowCollector<UserEntity>,
    val credentials: UserCredentials,
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        upstream.emit(UserEntity(value, credentials))
    }
}

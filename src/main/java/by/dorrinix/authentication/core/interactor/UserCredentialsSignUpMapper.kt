package by.dorrinix.authentication.core.interactor

import app.pairs.UserEntity

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every User from sign-up with the given credentials into a UserEntity for upstream.
 */
class UserCredentialsSignUpMapper(
    val upstream: FlowCollector<UserEntity>,
    val credentials: UserCredentials,
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        upstream.emit(UserEntity(value, credentials))
    }
}

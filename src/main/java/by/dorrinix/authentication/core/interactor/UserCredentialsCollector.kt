/*
 * Adapts a User flow to a UserEntity flow by pairing every emitted User with the one credentials
 * object given at construction. login collects the fetched user flow through it.
 */
package by.dorrinix.authentication.core.interactor

import app.pairs.UserEntity
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import kotlinx.coroutines.flow.FlowCollector

class UserCredentialsCollector(
    val collector: FlowCollector<UserEntity>,
    val credentials: UserCredentials
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        collector.emit(UserEntity(value, credentials))
    }
}

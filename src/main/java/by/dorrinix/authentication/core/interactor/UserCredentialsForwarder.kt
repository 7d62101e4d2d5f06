/*
 * Wraps a downstream UserEntity collector. Each User it receives is combined with the fixed
 * credentials and emitted at once, so the same credentials instance accompanies every user.
 */
package by.dorrinix.authentication.core.interactor

import app.pairs.UserEntity
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import kotlinx.coroutines.flow.FlowCollector

class UserCredentialsForwarder(
    val collector: FlowCollector<UserEntity>,
    val credentials: UserCredentials
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        collector.emit(UserEntity(value, credentials))
    }
}

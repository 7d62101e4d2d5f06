/*
 * Forwards users downstream as UserEntity values. Each is built from the incoming User and the
 * single credentials object held by this instance, one entity per user, in order.
 */
package by.dorrinix.authentication.core.interactor

import app.pairs.UserEntity
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import kotlinx.coroutines.flow.FlowCollector

class UserCredentialsTransformer(
    val collector: FlowCollector<UserEntity>,
    val credentials: UserCredentials
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        collector.emit(UserEntity(value, credentials))
    }
}

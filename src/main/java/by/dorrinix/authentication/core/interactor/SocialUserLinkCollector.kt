/*
 * Wraps a UserEntity collector so that each User it receives is emitted paired with the social
 * credentials fixed at construction.
 */
package by.dorrinix.authentication.core.interactor

import app.pairs.UserEntity
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserSocialCredentials
import kotlinx.coroutines.flow.FlowCollector

class SocialUserLinkCollector(
    val source: FlowCollector<UserEntity>,
    val credentials: UserSocialCredentials
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        source.emit(UserEntity(value, credentials))
    }
}

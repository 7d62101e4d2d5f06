package by.dorrinix.authentication.feature.social_link_email

import app.pairs.UserEntity
import by.dorrinix.core.network.Success

/**
 * Every analytics sink records the login before Success goes out, as on the link screen.
 */
internal class NotifyListenersOnLinked(
    private val viewModel: SocialLinkEmailViewModel,
) : suspend (UserEntity) -> Unit {

    override suspend fun invoke(userEntity: UserEntity) {
        viewModel.baseAnalytics.forEach { analytics ->
            analytics.onLogin(userEntity.user.id.toString(), userEntity.user.username)
        }
        viewModel.eventFlow.emit(Success(UserEntity::class.java, userEntity))
    }
}

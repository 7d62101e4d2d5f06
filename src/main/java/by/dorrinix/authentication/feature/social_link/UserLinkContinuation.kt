/*
 * Reports a completed link as a login to each analytics in viewModel.baseAnalytics, using the
 * user's id as a string and the username. It then emits Success with the UserEntity, which
 * SocialLinkActivity turns into RESULT_OK.
 */
package by.dorrinix.authentication.feature.social_link

import app.pairs.UserEntity
import by.dorrinix.core.network.Success

internal class UserLinkContinuation(
    private val viewModel: SocialLinkViewModel,
) {

    suspend operator fun invoke(userEntity: UserEntity) {
        viewModel.baseAnalytics.forEach { analytics ->
            analytics.onLogin(
                userId = userEntity.user.id.toString(),
                userName = userEntity.user.username,
            )
        }
        viewModel.eventFlow.emit(Success(UserEntity::class.java, userEntity))
    }
}

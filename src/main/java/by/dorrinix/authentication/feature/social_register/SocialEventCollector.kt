/*
 * Handles each social sign-in result by reporting logins to analytics and then publishing the
 * result as a Success event.
 */
package by.dorrinix.authentication.feature.social_register

import app.pairs.UserEntity
import social.AuthSource
import by.dorrinix.core.network.Success

internal class SocialEventCollector(
    private val viewModel: SocialRegisterViewModel,
    private val socialType: AuthSource,
    private val email: String
) : suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) {
        // Only UserEntity results count as a login, but every result, including null, is still
        // emitted below.
        if (result is UserEntity) {
            viewModel.baseAnalytics.forEach {
                it.onLogin(result.user.id.toString(), result.user.username)
            }
        }

        viewModel.eventFlow.emit(Success(Any::class.java, result))
    }

}

/*
 * Runs the sign-up request that links a social account with the stored session id and password. It
 * reports progress through the view model's event flow: Empty first, then either Success carrying
 * the user or Failure carrying the error. On success, every analytics tracker is told of the login
 * before Success is emitted.
 */
package by.dorrinix.authentication.feature.social_link

import androidx.lifecycle.viewModelScope
import app.pairs.UserEntity
import app.auth.AuthAnalytics
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LinkSocialAccountAction(
    private val viewModel: SocialLinkViewModel,
    private val sessionId: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {

    // Emits the loading state, then runs the sign-up flow in the view model scope.
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Runs for each user the sign-up flow emits; trackers receive the user id as a string
        // together with the username.
        val action: suspend (UserEntity) -> Unit = { user ->
            viewModel.baseAnalytics.forEach { element: AuthAnalytics ->
                element.onLogin(user.user.id.toString(), user.user.username)
            }
            viewModel.eventFlow.emit(Success(UserEntity::class.java, user))
        }

        viewModel.eventFlow.emit(Empty())

        NetworkFlows.handleErrors(
            { throwable: Throwable ->
                viewModel.eventFlow.emit(
                    Failure(
                        throwable, UserEntity::class.java
                    )
                )
            },
            viewModel.interactor.signUp(sessionId, password, null).onEach(action)
        ).launchIn(viewModel.viewModelScope)
    }

}

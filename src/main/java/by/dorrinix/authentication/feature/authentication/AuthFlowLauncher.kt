/*
 * Listens on the shared auth event bus and turns each retry event into a user-request failure on
 * the view model's events. Collection is launched in viewModelScope, so it lasts as long as the
 * view model, and invoke returns as soon as it is launched.
 */
package by.dorrinix.authentication.feature.authentication

import androidx.lifecycle.viewModelScope
import by.dorrinix.authentication.core.backend.interceptor.AuthRetryException
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.NetworkFlows
import eventbus.AuthEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.pairs.UserEntity

class AuthFlowLauncher(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Reports every auth retry event as a failed user request
        val retryFlow = AuthEventBus.events.onEach {
            if (it is AuthRetryException) {
                // A new exception instance is emitted here, not the event that was received.
                viewModel.events.emit(Failure(AuthRetryException(), UserEntity::class.java))
            }
        }
        NetworkFlows.catchErrors(action = {}, flow = retryFlow)
            .launchIn(viewModel.viewModelScope)
    }
}

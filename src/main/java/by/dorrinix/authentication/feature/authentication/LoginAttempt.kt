/*
 * Runs one sign-in attempt for the view model. It first emits Empty, then collects the
 * interactor's result flow in viewModelScope. Each user is reported to every analytics sink before
 * Success is emitted, and errors from the flow are emitted as Failure.
 */
package by.dorrinix.authentication.feature.authentication

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.pairs.UserEntity

internal class LoginAttempt(
    private val viewModel: AuthViewModel,
    private val login: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(Empty())
        val userFlow = viewModel.interactor.changePassword(login, password)
            .onEach {
                // Each analytics sink gets the user id as a string and the email before Success
                // goes out for the same item.
                viewModel.baseAnalytics.forEach { analytics ->
                    analytics.onLogin(it.user.id.toString(), it.user.email)
                }
                viewModel.events.emit(Success(UserEntity::class.java, it))
            }
        NetworkFlows.catchErrors(
            action = {
                viewModel.events.emit(Failure(it, UserEntity::class.java))
            },
            flow = userFlow
        )
            .launchIn(viewModel.viewModelScope)
    }
}

/**
 * Signs in with the login and password the screen read; the outcome goes out on events.
 */
internal fun AuthViewModel.login(login: String, password: String) {
    // The attempt starts its own collection in viewModelScope, so this coroutine ends once Empty
    // is emitted and that collection has been launched.
    viewModelScope.launch { LoginAttempt(this@login, login, password)(this) }
}

/*
 * Runs the new-password request as a suspendable function object. invoke only starts the work: it
 * sends Empty, then hands the request flow to viewModelScope and returns before any result
 * arrives, so every outcome reaches observers through passwordEventFlow.
 */
package by.dorrinix.authentication.feature.password_new

import androidx.lifecycle.viewModelScope
import app.pairs.UserEntity
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Emits a loading state, then forwards every result and error of the new-password
 * request into the view model's event flow.
 */
class ChangePasswordCoroutine(
    private val viewModel: PasswordNewViewModel,
    private val path: String,
    private val key: String,
    private val password: String,
    private val repeatPassword: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Sent before the request starts, so observers get Empty ahead of any Success or Failure.
        viewModel.passwordEventFlow.emit(Empty())

        // onEach is lazy, so nothing is requested or emitted until launchIn below starts
        // collecting.
        val flow = viewModel.interactor.register(path, key, password, repeatPassword)
            .onEach { viewModel.passwordEventFlow.emit(Success(UserEntity::class.java, it)) }

        // Collection belongs to viewModelScope, so it is cancelled when the view model is cleared.
        NetworkFlows.handleErrors({ error: Throwable ->
            viewModel.passwordEventFlow.emit(Failure(error, UserEntity::class.java))
        }, flow).launchIn(viewModel.viewModelScope)
    }
}

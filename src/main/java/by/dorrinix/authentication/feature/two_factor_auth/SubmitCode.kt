/*
 * Disables input, emits false to loading and an Empty event, then starts the provider login in the
 * view model's scope, turning each user into a Success event and an error into a Failure event.
 */
package by.dorrinix.authentication.feature.two_factor_auth

import androidx.lifecycle.viewModelScope
import app.pairs.UserEntity
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.Success
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Returns once collection is launched, so the result reaches callers only through events, and the
 * login stops if viewModelScope is cancelled.
 */
suspend fun SubmitCode(viewModel: TwoFactorAuthViewModel, code: String?) {
  viewModel.apply {
    SetFlagState(viewModel, false)
    SetLoadingState(viewModel, false)
    events.emit(Empty())
  }

  // Errors of the login flow are reported as a Failure event instead of cancelling the collection
  NetworkFlows.handleErrors(
    flow = viewModel.authInteractor
      .loginWithProvider(
        viewModel.authToken,
        viewModel.loginData,
        viewModel.sessionId,
        code
      )
      .onEach { user ->
        viewModel.apply {
          events.emit(Success(UserEntity::class.java, user))
        }
      },
    action = { error ->
    viewModel.apply {
      events.emit(Failure(error, UserEntity::class.java))
    }
  })
    .launchIn(viewModel.viewModelScope)
}

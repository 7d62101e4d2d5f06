/*
 * Emits Empty on signUpResultFlow, then starts the interactor's login flow for the given path and
 * key in viewModelScope. Each value goes through ConfirmEmailSuccessHandler and each error through
 * ConfirmEmailErrorHandler, and both post to the same signUpResultFlow.
 */
package by.dorrinix.authentication.feature.confirm_email

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.handleErrors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ResendEmailRequestFlow(
    private val viewModel: ConfirmEmailViewModel,
    private val path: String,
    private val key: String
) {

    /**
     * Empty is emitted before the flow is launched, so it comes ahead of any Success or Failure;
     * launchIn returns at once.
     */
    suspend operator fun invoke() {
        viewModel.signUpResultFlow.emit(Empty())

        with(NetworkFlows) {
            viewModel.interactor
                .login(path = path, key = key)
                .onEach { ConfirmEmailSuccessHandler(viewModel)(it) }
                .handleErrors { ConfirmEmailErrorHandler(viewModel)(it) }
                .launchIn(viewModel.viewModelScope)
        }
    }
}

/**
 * Confirms the registration by the link; the signed-in user goes out on signUpResultFlow.
 */
fun ConfirmEmailViewModel.resendEmailRequest(path: String, key: String) {
    // The suspending invoke needs a coroutine, so this plain function launches it in
    // viewModelScope, which also owns the network flow.
    viewModelScope.launch { ResendEmailRequestFlow(this@resendEmailRequest, path, key)() }
}

package by.dorrinix.authentication.feature.confirm_email

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.handleErrors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ConfirmEmailRequestFlow(
    private val viewModel: ConfirmEmailViewModel,
    private val path: String,
    private val key: String,
) {
    /**
     * Empty goes out on resendEventFlow before the lookup starts. launchIn returns at once, so invoke
     * does not wait for the result.
     */
    suspend operator fun invoke() {
        viewModel.resendEventFlow.emit(Empty())

        with(NetworkFlows) {
            // Collection runs in viewModelScope, so clearing the view model cancels the lookup.
            viewModel.interactor.lookupUser(
                path = path,
                key = key,
            ).onEach { viewModel.processNetworkResult(it) }
                .handleErrors { viewModel.handleNetworkError(it) }
                .launchIn(viewModel.viewModelScope)
        }
    }
}

/**
 * Looks the reset-password link up; the results go out on resendEventFlow.
 */
fun ConfirmEmailViewModel.confirmEmailRequest(path: String, key: String) {
    viewModelScope.launch { ConfirmEmailRequestFlow(this@confirmEmailRequest, path, key)() }
}

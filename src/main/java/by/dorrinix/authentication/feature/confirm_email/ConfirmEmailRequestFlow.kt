package by.dorrinix.authentication.feature.confirm_email

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.handleErrors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConfirmEmailRequestFlow(
    private val viewModel: ConfirmEmailViewModel,
    private val path: String,
    private val key: String,
) {
    /**
     * Empty goes out on resultFlow before the lookup starts. launchIn returns at once, so invoke
     * does not wait for the result.
     */
    suspend operator fun invoke() {
        viewModel.resultFlow.emit(Empty())

        with(NetworkFlows) {
            // Collection runs in viewModelScope, so clearing the view model cancels the lookup.
            viewModel.interactor.lookupUser(
                path = path,
                key = key,
            ).onEach(ProcessNetworkResult(viewModel))
                .handleErrors(HandleNetworkError(viewModel))
                .launchIn(viewModel.viewModelScope)
        }
    }
}

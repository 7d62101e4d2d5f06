/*
 * Requests an SMS code for the given phone after resetting the view model's resend flag, loading
 * flag and validation stream.
 */
package by.dorrinix.authentication.feature.sms_validation

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.NetworkFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.ListUtils

internal class SendSmsCodeAction(private val viewModel: SmsValidationViewModel,
                                 private val phone: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // These three emits run in order and finish before the request starts, so observers see
        // the reset state first; Empty clears any earlier code or error.
        viewModel.resendAvailable.emit(false)
        viewModel.loading.emit(false)
        viewModel.validationEvents.emit(Empty())

        // Results go to the collector, errors to the handler; the flow runs in the view model's scope.
        val codeFlow = viewModel.interactor.requestPhoneCode(phone).onEach(ValidationCodeCollector(viewModel))
        // launchIn returns at once and ties the request to the view model's scope, not to the
        // scope passed to invoke.
        NetworkFlows
                .handleErrors(SendCodeErrorHandler(viewModel), codeFlow)
                .launchIn(ListUtils.viewModelScope(viewModel))
    }
}

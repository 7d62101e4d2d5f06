/*
 * Checks an entered SMS code against the view model's phoneNumber and reports the outcome on
 * timerEvents through EnabledFlagCollector and EnabledFlagErrorHandler.
 */
package by.dorrinix.authentication.feature.sms_validation

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.NetworkFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.ListUtils

internal class ValidateSmsCodeAction(private val viewModel: SmsValidationViewModel,
                                     private val smsCode: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Empty goes out first so observers drop any earlier verification result before the new
        // request runs.
        viewModel.timerEvents.emit(Empty())

        // Results go to the collector, errors to the handler; the flow runs in the view model's scope.
        val verifyFlow = viewModel.interactor.verifySmsCode(smsCode, viewModel.phoneNumber).onEach(EnabledFlagCollector(viewModel))
        // launchIn does not wait, so the outcome reaches timerEvents later, possibly after invoke
        // has returned.
        NetworkFlows
                .handleErrors(EnabledFlagErrorHandler(viewModel), verifyFlow)
                .launchIn(ListUtils.viewModelScope(viewModel))
    }
}

/*
 * Coroutine body that emits its fixed enable flag into the view model's resendAvailable flow,
 * whichever scope launches it.
 */
package by.dorrinix.authentication.feature.sms_validation

import kotlinx.coroutines.CoroutineScope

class SetEnabledCoroutine(private val viewModel: SmsValidationViewModel, private val enable: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.resendAvailable.emit(enable)
    }
}

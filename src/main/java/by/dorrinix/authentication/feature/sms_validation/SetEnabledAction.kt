/*
 * Emits the given flag on the view model's loading stream; the passed coroutine scope plays no
 * part.
 */
package by.dorrinix.authentication.feature.sms_validation

import kotlinx.coroutines.CoroutineScope

internal class SetEnabledAction(private val viewModel: SmsValidationViewModel,
                                private val enable: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.emit(enable)
    }
}

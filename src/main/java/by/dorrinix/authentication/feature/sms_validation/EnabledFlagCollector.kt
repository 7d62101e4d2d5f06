/*
 * Wraps each Boolean from code verification in a Success tagged with the boxed Boolean class and
 * emits it on the view model's timerEvents.
 */
package by.dorrinix.authentication.feature.sms_validation

import by.dorrinix.core.network.Success

internal class EnabledFlagCollector(private val viewModel: SmsValidationViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        viewModel.timerEvents.emit(Success(Boolean::class.javaObjectType, enabled))
    }
}

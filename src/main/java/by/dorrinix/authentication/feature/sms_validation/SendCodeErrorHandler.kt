/*
 * Reports an error from the SMS code request as a Failure tagged with ValidationCode on
 * validationEvents, the stream that SendSmsCodeAction resets with Empty.
 */
package by.dorrinix.authentication.feature.sms_validation

import by.dorrinix.authentication.core.entity.ValidationCode
import by.dorrinix.core.network.Failure

internal class SendCodeErrorHandler(private val viewModel: SmsValidationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        viewModel.validationEvents.emit(Failure(e, ValidationCode::class.java))
    }
}

/*
 * Records each ValidationCode's id as the phone number, then republishes the code wrapped in
 * Success on validationEvents.
 */
package by.dorrinix.authentication.feature.sms_validation

import by.dorrinix.authentication.core.entity.ValidationCode
import by.dorrinix.core.network.Success

class ValidationCodeCollector(private val viewModel: SmsValidationViewModel) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(value: Any?) {
        val code = value as ValidationCode
        // Assigned before emit, so event collectors read the updated value.
        viewModel.phoneNumber = code.id
        viewModel.validationEvents.emit(Success(ValidationCode::class.java, code))
    }
}

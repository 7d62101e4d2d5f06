package by.dorrinix.authentication.feature.sms_validation

import by.dorrinix.authentication.core.entity.ValidationCode
import by.dorrinix.core.network.Result

class ValidationCodeCollector(private val viewModel: SmsValidationViewModel) {
    suspend operator fun invoke(code: ValidationCode) {
        // Set before emitting, so listeners handling the event read the updated phoneNumber.
        viewModel.phoneNumber = code.id
        viewModel.validationEvents.emit(Result.Success(ValidationCode::class.java, code))
    }
}

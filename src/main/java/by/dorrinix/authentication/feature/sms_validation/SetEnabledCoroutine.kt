package by.dorrinix.authentication.feature.sms_validation

class SetEnabledCoroutine(private val viewModel: SmsValidationViewModel, private val enable: Boolean) {
    suspend fun run() {
        // Writes resendAvailable directly rather than through the view model's setResendAvailable.
        viewModel.resendAvailable.emit(enable)
    }
}

/*
 * Hands every timerEvents value to the activity's resendCodeListener while the coroutine runs.
 */
package by.dorrinix.authentication.feature.sms_validation

class ValidationStatusCollector(private val activity: SmsValidationActivity) {

    suspend fun run() {
        activity.viewModel.timerEvents.collect(activity.resendCodeListener)
    }
}

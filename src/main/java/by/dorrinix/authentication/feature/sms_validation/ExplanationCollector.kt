/*
 * Hands every validationEvents value to the activity's sendCodeListener while the coroutine runs.
 */
package by.dorrinix.authentication.feature.sms_validation

class ExplanationCollector(private val activity: SmsValidationActivity) {

    suspend fun run() {
        activity.viewModel.validationEvents.collect(activity.sendCodeListener)
    }
}

/*
 * Feeds each resendAvailable value to the activity's enableGetCode through a kind 0 collector.
 */
package by.dorrinix.authentication.feature.sms_validation

class EnableCodeCollector(private val activity: SmsValidationActivity) {

    suspend fun run() {
        activity.viewModel.resendAvailable
            .collect(SmsValidationFlowCollector(activity, 0))
    }
}

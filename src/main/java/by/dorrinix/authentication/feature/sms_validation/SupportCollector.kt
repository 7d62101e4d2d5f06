/*
 * Drives the activity's setSupport with every value of the view model's loading flow.
 */
package by.dorrinix.authentication.feature.sms_validation

class SupportCollector(private val activity: SmsValidationActivity) {

    suspend fun run() {
        activity.viewModel.loading.collect(SmsValidationFlowCollector(activity, 1))
    }
}

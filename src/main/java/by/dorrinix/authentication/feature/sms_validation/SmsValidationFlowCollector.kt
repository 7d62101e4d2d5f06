/*
 * Adapts a Boolean flow to the activity, with kind fixed at construction choosing the target
 * method; EnableCodeCollector passes 0 and SupportCollector passes 1.
 */
package by.dorrinix.authentication.feature.sms_validation

import kotlinx.coroutines.flow.FlowCollector

// kind 0 forwards to enableGetCode, any other kind to setSupport
class SmsValidationFlowCollector(
    private val activity: SmsValidationActivity,
    private val kind: Int
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (kind) {
            0 -> {
                activity.enableGetCode(value)
            }
            else -> {
                activity.setSupport(value)
            }
        }
    }
}

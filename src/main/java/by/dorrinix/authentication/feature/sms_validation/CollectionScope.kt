/*
 * Starts four collectors in the given scope, each in its own coroutine, so all four flows are
 * collected concurrently and all stop when that scope is cancelled.
 */
package by.dorrinix.authentication.feature.sms_validation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectionScope(private val activity: SmsValidationActivity) {
    fun collect(scope: CoroutineScope) {
        scope.launch {
            EnableCodeCollector(activity).run()
        }
        scope.launch {
            SupportCollector(activity).run()
        }
        scope.launch {
            ExplanationCollector(activity).run()
        }
        scope.launch {
            ValidationStatusCollector(activity).run()
        }
    }
}

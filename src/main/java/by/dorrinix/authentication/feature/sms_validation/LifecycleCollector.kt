/*
 * Suspends for the activity's lifetime, starting the collectors each time it reaches STARTED and
 * cancelling them when it drops below STARTED.
 */
package by.dorrinix.authentication.feature.sms_validation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollector(private val activity: SmsValidationActivity) {

    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectionScope(activity).collect(this)
        }
    }
}

/*
 * When a user arrives, submits the SMS code through the weakly held activity, and skips silently
 * if the activity is gone.
 */
package by.dorrinix.authentication.feature.sms_validation

import app.util.WeakViewHolder
import by.dorrinix.authentication.core.entity.User

class UserLoadObserver(private val weakActivity: WeakViewHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        val activity = weakActivity.reference?.get() as SmsValidationActivity?
        activity?.submitSmsCode()
    }
}

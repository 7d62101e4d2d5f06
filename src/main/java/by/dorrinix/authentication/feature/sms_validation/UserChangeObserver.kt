/*
 * On a user update, requests a new SMS code through the weakly held activity, and does nothing
 * once that reference is empty or cleared.
 */
package by.dorrinix.authentication.feature.sms_validation

import app.util.WeakViewHolder
import by.dorrinix.authentication.core.entity.User

class UserChangeObserver(private val weakActivity: WeakViewHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        val activity = weakActivity.reference?.get() as SmsValidationActivity?
        activity?.requestSmsCode()
    }
}

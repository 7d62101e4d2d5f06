/*
 * Click callback that hides the keyboard and opens PasswordRecoveryActivity with an explicit
 * intent through startActivity, leaving the current screen open and expecting no result.
 */
package by.dorrinix.authentication.feature.social

import android.content.Intent
import android.view.View
import by.dorrinix.authentication.feature.password_recovery.PasswordRecoveryActivity
import by.dorrinix.ui.base.ViewHelpers

internal class PasswordRecoveryClickHandler(
    private val activity: BaseAuthenticationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        ViewHelpers.hideKeyboard(activity)
        activity.startActivity(Intent(activity, PasswordRecoveryActivity::class.java))
    }
}

/*
 * Click callback for the login button that hides the keyboard, checks the login field and then the
 * password field, and either flags the first failing one with an error or sends trimmed
 * credentials to the view model's login and tracks the click.
 */
package by.dorrinix.authentication.feature.social

import android.view.View
import by.dorrinix.authentication.feature.authentication.login
import by.dorrinix.advert.R
import loginevents.LoginButtonClickEvent
import by.dorrinix.ui.base.ViewHelpers

internal class LoginClickHandler(
    private val activity: BaseAuthenticationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        ViewHelpers.hideKeyboard(activity)
        // Checks run in order, so one click shows at most one field error; with both fields blank
        // only the login error appears.
        when {
            ViewHelpers.isBlank(activity.getLoginInput()) -> {
                activity.loginContainer.setError(R.string.error_authentication_input_login)
            }
            ViewHelpers.isBlank(activity.getPasswordInput()) -> {
                activity.passwordContainer.setError(R.string.error_authentication_input_password)
            }
            else -> {
                activity.activityLazy.value.login(
                    ViewHelpers.trimmedTextOf(activity.getLoginInput()),
                    ViewHelpers.trimmedTextOf(activity.getPasswordInput()),
                )
                activity.authenticator.analytics.track(LoginButtonClickEvent())
            }
        }
    }
}

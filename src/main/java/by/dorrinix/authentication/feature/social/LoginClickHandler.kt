package by.dorrinix.authentication.feature.social

import android.view.View
import by.dorrinix.authentication.feature.authentication.login
import by.dorrinix.advert.R
import loginevents.LoginButtonClickEvent

internal class LoginClickHandler(
    private val activity: BaseAuthenticationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        com.bumptech.glide.c_2.H(activity)
        // Login is checked before password, so only the first failing field gets an error and no
        // request is sent.
        when {
            com.bumptech.glide.c_2.L(activity.getLoginInput()) -> {
                activity.loginContainer.setError(R.string.error_authentication_input_login)
            }
            com.bumptech.glide.c_2.L(activity.getPasswordInput()) -> {
                activity.passwordContainer.setError(R.string.error_authentication_input_password)
            }
            else -> {
                // Reached only when both inputs pass the checks; tracking happens after the login
                // call.
                activity.activityLazy.value.login(
                    com.bumptech.glide.c_2.l0(activity.getLoginInput()),
                    com.bumptech.glide.c_2.l0(activity.getPasswordInput()),
                )
                activity.authenticator.analytics.track(LoginButtonClickEvent())
            }
        }
    }
}

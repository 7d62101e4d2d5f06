/*
 * Authentication screen that adds a Google button to its base and, on each loading change, fades
 * the progress view and disables the sign-in controls while loading, re-enabling them afterwards.
 */
package by.dorrinix.authentication.feature.social

import android.view.View
import app.util.ViewAnimations

class OnlinerAuthenticationActivity : BaseAuthenticationActivity() {

    /**
     * Must be assigned before onStateChanged runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var google: View

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onStateChanged(loading: Boolean) {
        if (loading) {
            ViewAnimations.fadeIn(progressView)
        } else {
            ViewAnimations.toggleFade(progressView, false)
        }
        val enabled = !loading
        facebookView.isEnabled = enabled
        vkontakteView.isEnabled = enabled
        loginButton.isEnabled = enabled
        registerText.isEnabled = enabled
        passwordRecoveryText.isEnabled = enabled
        google.isEnabled = enabled
    }
}

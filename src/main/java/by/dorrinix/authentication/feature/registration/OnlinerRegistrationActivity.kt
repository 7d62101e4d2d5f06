/*
 * Registration screen that adds a Google button to the base activity. While loading, it fades in
 * the progress view and disables the Facebook, VKontakte, Google and pull-to-refresh controls.
 */
package by.dorrinix.authentication.feature.registration

import android.view.View
import app.util.ViewAnimations

class OnlinerRegistrationActivity : RegistrationActivityBase() {

    lateinit var google: View

    override fun onStateChanged(isLoading: Boolean) {
        if (isLoading) {
            ViewAnimations.fadeIn(progressView)
        } else {
            ViewAnimations.toggleFade(progressView, false)
        }

        val onClickState = !isLoading
        facebook.isEnabled = onClickState
        vkontakte.isEnabled = onClickState
        binding.refreshLayout.isEnabled = onClickState
        google.isEnabled = onClickState
    }
}

/*
 * Click callback that hides the keyboard with KeyboardUtils and launches
 * OnlinerRegistrationActivity through the activity's registrationLauncher rather than calling
 * startActivity directly.
 */
package by.dorrinix.authentication.feature.social

import android.content.Intent
import android.view.View
import by.dorrinix.authentication.feature.registration.OnlinerRegistrationActivity
import app.util.KeyboardUtils.hideKeyboard

internal class RegistrationClickHandler(
    private val activity: BaseAuthenticationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        hideKeyboard(activity)
        val intent = Intent(activity, OnlinerRegistrationActivity::class.java)
        activity.registrationLauncher.launch(intent)
    }
}

/*
 * Click handler for the Google button. It starts social authentication with the Google source
 * value, then tracks a GoogleButtonClickEvent through the account manager in authenticationLazy.
 * It needs the concrete OnlinerRegistrationActivity.
 */
package by.dorrinix.authentication.feature.registration

import android.view.View
import by.dorrinix.authentication.OnlinerAccountManager
import googleevents.GoogleButtonClickEvent
import social.AuthSource

internal class GoogleClickHandler(
    private val activity: OnlinerRegistrationActivity
) : (View) -> Unit {
    override fun invoke(e: View) {
        activity.startSocialAuthentication(AuthSource.GOOGLE.value)
        val authentication: OnlinerAccountManager =
            activity
                .authenticationLazy
                .value as OnlinerAccountManager
        authentication
            .analytics
            .track(
                event = GoogleButtonClickEvent()
            )
    }
}

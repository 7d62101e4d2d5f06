/*
 * Click callback for the Google button: starts social sign-in with the GOOGLE source value, then
 * tracks a GoogleButtonClickEvent through authenticator analytics.
 */
package by.dorrinix.authentication.feature.social

import android.view.View
import googleevents.GoogleButtonClickEvent
import social.AuthSource

internal class GoogleClickHandler(
    private val activity: OnlinerAuthenticationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.launchSocialAuthentication(AuthSource.GOOGLE.value)
        activity.authenticator.analytics.track(GoogleButtonClickEvent())
    }
}

/*
 * Click handler for the Facebook button. It starts social authentication with the Facebook source
 * value, then tracks an analytics event through the account manager held in the activity's
 * authenticationLazy.
 */
package by.dorrinix.authentication.feature.registration

import android.view.View
import by.dorrinix.ab.fcm.event.AnalyticsEvent
import by.dorrinix.authentication.OnlinerAccountManager
import social.AuthSource

internal class FacebookClickHandler(
    private val activity: RegistrationActivityBase
) : (View) -> Unit {
    override fun invoke(e: View) {
        activity.startSocialAuthentication(AuthSource.FACEBOOK.value)
        val authentication: OnlinerAccountManager =
            activity
                .authenticationLazy
                .value as OnlinerAccountManager
        authentication
            .analytics
            .track(
                event = AnalyticsEvent(15)
            )
    }
}

/*
 * Click callback that starts social sign-in with the FACEBOOK source value, then tracks an
 * AnalyticsEvent through the activity's authenticator analytics.
 */
package by.dorrinix.authentication.feature.social

import android.view.View
import by.dorrinix.ab.fcm.event.AnalyticsEvent
import social.AuthSource

internal class FacebookClickHandler(
    private val activity: BaseAuthenticationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.launchSocialAuthentication(AuthSource.FACEBOOK.value)
        activity.authenticator.analytics.track(AnalyticsEvent(15))
    }
}

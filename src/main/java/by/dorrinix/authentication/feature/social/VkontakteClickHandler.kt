/*
 * Click callback that starts social sign-in with the VKONTAKTE source value and then tracks an
 * AnalyticsEvent through the activity's authenticator analytics.
 */
package by.dorrinix.authentication.feature.social

import android.view.View
import by.dorrinix.ab.fcm.event.AnalyticsEvent
import social.AuthSource

internal class VkontakteClickHandler(
    private val activity: BaseAuthenticationActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.launchSocialAuthentication(AuthSource.VKONTAKTE.value)
        activity.authenticator.analytics.track(AnalyticsEvent(16))
    }
}

/*
 * Routes a tapped link on the social register screen by its URL text.
 */
package by.dorrinix.authentication.feature.social_register

import android.content.Intent
import by.dorrinix.authentication.feature.password_recovery.PasswordRecoveryActivity

class RecoveryLinkHandler(private val activity: SocialRegisterActivity) : Function1<String, Unit> {

    override fun invoke(url: String) {
        // Any URL containing "recovery" anywhere opens password recovery, and every other URL
        // starts the link-email flow.
        if (url.contains("recovery")) {
            activity.startActivity(Intent(activity, PasswordRecoveryActivity::class.java))
        } else {
            activity.launchSocialLinkEmail()
        }
    }

}

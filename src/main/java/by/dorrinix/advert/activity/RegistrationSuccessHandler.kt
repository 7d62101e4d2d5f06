/*
 * Success callback that ignores the user, opens AdvertsActivity as the root of a cleared task and
 * closes the registration screen.
 */
package by.dorrinix.advert.activity

import android.content.Intent
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.authentication.core.entity.User

class RegistrationSuccessHandler(
    private val activity: RegistrationRouterActivity
) : (User?) -> Unit {
    override fun invoke(user: User?) = with(activity) {

        val intent = Intent(this, AdvertsActivity::class.java).apply {
            // The next assignment overwrites this value, so only the combined flags apply.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

}

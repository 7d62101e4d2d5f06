package by.dorrinix.advert.activity

import android.content.Intent
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.authentication.core.entity.User
import tracking.TrackerHolder
import views.ViewFinder

class RegistrationLoginHandler(
        private val activity: RegistrationRouterActivity
) : (User?) -> Unit {
    /**
     * After the reset login, it clears ViewFinder state and the presenter's preferences, then
     * reopens adverts.
     */
    override fun invoke(user: User?) = with(activity) {
        val registrationPresenter = presenter
        ViewFinder.reset(TrackerHolder.instance())
        // commit writes synchronously, so the preferences are empty before the next screen starts.
        registrationPresenter.storage.prefs.edit().clear().commit()

        val intent = Intent(this, AdvertsActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

}

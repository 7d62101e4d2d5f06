package by.dorrinix.advert.activity

import android.content.Intent
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.authentication.core.entity.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RegistrationLoginHandler(
        private val activity: RegistrationRouterActivity
) : (User?) -> Unit {
    /**
     * After the reset login, it clears the crash reports' user and the presenter's preferences, then
     * reopens adverts.
     */
    override fun invoke(user: User?) = with(activity) {
        val registrationPresenter = presenter
        // The crash reports no longer name the user who signed in (AccountSessionManager set it).
        FirebaseCrashlytics.getInstance().setUserId("")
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

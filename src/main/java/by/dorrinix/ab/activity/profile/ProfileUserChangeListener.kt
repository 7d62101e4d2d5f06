/*
 * Passes user-change callbacks on to the activity's presenter; the received user is ignored and
 * loadProfile runs each time.
 */
package by.dorrinix.ab.activity.profile

import by.dorrinix.authentication.core.entity.User

class ProfileUserChangeListener(activity: ProfileActivity) : Function1<User, Unit> {
    private val activity: ProfileActivity = activity
    /**
     * Any user change reloads the profile.
     */
    override fun invoke(user: User) {
        activity.presenter.loadProfile()
    }
}

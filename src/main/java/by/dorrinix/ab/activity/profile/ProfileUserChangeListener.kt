package by.dorrinix.ab.activity.profile

import by.dorrinix.authentication.core.entity.User
import kotlin.jvm.functions.Function1

class ProfileUserChangeListener(activity: ProfileActivity) : Function1<User, Unit> {
    private val activity: ProfileActivity = activity
    /**
     * Any user change triggers a refresh; refreshRequired is cleared only after it.
     */
    override fun invoke(user: User) {
        activity.profilePresenter.refresh()
        activity.profilePresenter.refreshRequired = false
    }
}

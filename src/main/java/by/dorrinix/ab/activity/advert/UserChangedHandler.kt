/*
 * On each user change, asks the activity's presenter to reload the advert.
 */
package by.dorrinix.ab.activity.advert

import by.dorrinix.authentication.core.entity.User

class UserChangedHandler(private val activity: AdvertActivity) : (User) -> Unit {
    override fun invoke(user: User) {
        activity.presenter.loadAdvert()
    }
}

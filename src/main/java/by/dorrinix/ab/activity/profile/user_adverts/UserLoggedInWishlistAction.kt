/*
 * A callback that receives a User and toggles the stored advert's wishlist state through the
 * fragment's presenter. The User value itself is not used.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import by.dorrinix.authentication.core.entity.User
import app.advert.entity.AdvertEntity

class UserLoggedInWishlistAction(
    private val fragment: UserAdvertsFragment,
    private val advert: AdvertEntity
) : (User) -> Unit {
    override fun invoke(value: User) {
        fragment.presenter.toggleWishlist(advert)
    }
}

package by.dorrinix.ab.activity.advert

import by.dorrinix.authentication.core.entity.User

/**
 * Toggles the wishlist after login, whatever user is passed.
 */
class UserLoginHandler(private val activity: AdvertActivity) : Function1<User?, Unit> {

    override fun invoke(user: User?) {
        // The presenter is read at callback time, not when constructed.
        val presenter = activity.presenter
        presenter.toggleWishlist()
    }
}

/*
 * Whatever user it receives, toggles the given advert's wishlist state through the activity's
 * presenter.
 */
package by.dorrinix.ab.activity.adverts

import app.advert.entity.AdvertEntity
import by.dorrinix.authentication.core.entity.User

internal class AdvertUserAction(
  private val activity: AdvertsActivity,
  private val advert: AdvertEntity
) : (User) -> Unit {
  override fun invoke(user: User) {
    activity.presenter.toggleWishlist(advert)
  }
}

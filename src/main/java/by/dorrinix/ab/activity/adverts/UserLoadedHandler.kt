/*
 * On each loaded user, reloads the presenter's user filters, passing it a PresenterRetryAction.
 */
package by.dorrinix.ab.activity.adverts

import by.dorrinix.authentication.core.entity.User

internal class UserLoadedHandler(private val activity: AdvertsActivity) : (User) -> Unit {
  override fun invoke(user: User) {
    activity.presenter.reloadUserFilters(PresenterRetryAction(presenter = activity.presenter))
  }
}

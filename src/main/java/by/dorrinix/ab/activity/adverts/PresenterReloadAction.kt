package by.dorrinix.ab.activity.adverts

internal class PresenterReloadAction(private val presenter: AdvertsActivityPresenter) : () -> Unit {
  /**
   * Reapplies the presenter's current options with the user profile not used.
   */
  override fun invoke() = presenter.applyOptions(presenter.advertsOptions, useUserProfile = false)
}

package by.dorrinix.ab.activity.adverts

internal class PresenterRefreshAction(private val presenter: AdvertsActivityPresenter) : () -> Unit {
  /**
   * Same effect as a reload: current options reapplied, user profile left out.
   */
  override fun invoke() = presenter.applyOptions(presenter.advertsOptions, useUserProfile = false)
}

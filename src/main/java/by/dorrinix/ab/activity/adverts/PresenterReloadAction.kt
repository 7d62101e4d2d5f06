package by.dorrinix.ab.activity.adverts

internal class PresenterReloadAction(private val presenter: AdvertsActivityPresenter) : () -> Unit {
  /**
   * Reapplies the presenter's current options without scrolling the list back.
   */
  override fun invoke() = presenter.applyOptions(presenter.advertsOptions, rescroll = false)
}

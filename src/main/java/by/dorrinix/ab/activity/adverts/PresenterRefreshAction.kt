package by.dorrinix.ab.activity.adverts

internal class PresenterRefreshAction(private val presenter: AdvertsActivityPresenter) : () -> Unit {
  /**
   * Same effect as a reload: current options reapplied, the list not scrolled back.
   */
  override fun invoke() = presenter.applyOptions(presenter.advertsOptions, rescroll = false)
}

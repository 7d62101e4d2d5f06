package by.dorrinix.ab.activity.adverts

internal class PresenterRetryAction(private val presenter: AdvertsActivityPresenter) : () -> Unit {
  override fun invoke() {
    // With no saved filter selected only recommendations load; otherwise the user filter loading flag is cleared
    // before options reapply.
    if (presenter.advertsService.userFiltersRepository.lastFilterChange == 0L) {
      presenter.loadRecommended()
    }
    else {
      presenter.viewState.showUserFilterProgress(false)
      presenter.applyOptions(presenter.advertsOptions, rescroll = false)
    }
  }
}

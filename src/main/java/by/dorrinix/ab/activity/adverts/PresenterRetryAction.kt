package by.dorrinix.ab.activity.adverts

internal class PresenterRetryAction(private val presenter: AdvertsActivityPresenter) : () -> Unit {
  override fun invoke() {
    // With userId 0 only recommendations load; otherwise the user filter loading flag is cleared
    // before options reapply.
    if (presenter.advertsService.session.userId == 0L) {
      presenter.loadRecommended()
    }
    else {
      presenter.viewState.setUserFilterLoading(false)
      presenter.applyOptions(presenter.advertsOptions, useUserProfile = false)
    }
  }
}

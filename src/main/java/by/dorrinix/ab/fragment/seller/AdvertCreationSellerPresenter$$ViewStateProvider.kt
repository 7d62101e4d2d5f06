package by.dorrinix.ab.fragment.seller

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Named for Moxy's lookup by presenter class name.
class `AdvertCreationSellerPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Returns a fresh view state on each call.
   */
  override fun getViewState(): MvpViewState<out MvpView?> {
    return AdvertCreationSellerViewState()

  }

}

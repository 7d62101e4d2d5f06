/*
 * Gives Moxy a PriceOptionViewState as the view state for AdvertsOptionPricePresenter.
 */
package by.dorrinix.adverts.fragment.price_option

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvertsOptionPricePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PriceOptionViewState()
    }
}

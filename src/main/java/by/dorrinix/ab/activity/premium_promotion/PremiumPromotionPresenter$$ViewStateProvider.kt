/*
 * Gives Moxy a new PremiumPromotionViewState on each getViewState call.
 */
package by.dorrinix.ab.activity.premium_promotion

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PremiumPromotionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PremiumPromotionViewState()
}

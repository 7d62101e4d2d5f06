/*
 * Supplies a new ItemsViewState on each call as the view state of AdvertsOrderPresenter.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.contract.ItemsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdvertsOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ItemsViewState()
    }
}

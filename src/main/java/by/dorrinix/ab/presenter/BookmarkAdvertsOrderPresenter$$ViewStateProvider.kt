/*
 * Supplies a new ItemsTearDownViewState on each call as the view state of
 * BookmarkAdvertsOrderPresenter.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.contract.ItemsTearDownViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BookmarkAdvertsOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ItemsTearDownViewState()
    }
}

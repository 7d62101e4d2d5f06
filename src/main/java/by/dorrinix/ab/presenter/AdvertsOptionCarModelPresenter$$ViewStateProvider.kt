/*
 * Supplies a new ModelDetailsViewState on each call as the view state of
 * AdvertsOptionCarModelPresenter.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.contract.ModelDetailsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdvertsOptionCarModelPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ModelDetailsViewState()
    }
}

/*
 * Supplies a new DictionaryViewState on each call as the view state of
 * AdvertCreationCarColorPresenter.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.contract.DictionaryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdvertCreationCarColorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DictionaryViewState()
    }
}

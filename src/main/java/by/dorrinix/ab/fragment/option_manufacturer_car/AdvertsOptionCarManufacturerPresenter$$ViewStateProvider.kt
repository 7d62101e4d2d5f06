/*
 * Gives Moxy the presenter's view state; each getViewState call builds a new
 * ManufacturerOptionViewState.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvertsOptionCarManufacturerPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ManufacturerOptionViewState()
    }

}

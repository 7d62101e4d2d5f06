/*
 * Gives Moxy a new ManufacturerViewState each time getViewState is called.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvertCreationCarManufacturerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ManufacturerViewState()
    }
}

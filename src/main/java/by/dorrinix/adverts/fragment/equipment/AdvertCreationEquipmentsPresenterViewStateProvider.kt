/*
 * Supplies Moxy with a new EquipmentViewState for AdvertCreationEquipmentsPresenter on every call.
 */
package by.dorrinix.adverts.fragment.equipment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvertCreationEquipmentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EquipmentViewState()
    }
}

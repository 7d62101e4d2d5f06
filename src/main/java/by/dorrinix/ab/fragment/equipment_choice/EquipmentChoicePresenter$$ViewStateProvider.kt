/*
 * Gives Moxy a new EquipmentChoiceViewState on every call, to queue view commands for the choice
 * presenter.
 */
package by.dorrinix.ab.fragment.equipment_choice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EquipmentChoicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EquipmentChoiceViewState()
    }
}

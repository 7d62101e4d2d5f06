/*
 * Gives Moxy a fresh EquipmentMultipleViewState that carries EquipmentMultipleChoicePresenter's
 * commands to its view.
 */
package by.dorrinix.ab.activity.equipment_multiple

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EquipmentMultipleChoicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EquipmentMultipleViewState()
    }
}

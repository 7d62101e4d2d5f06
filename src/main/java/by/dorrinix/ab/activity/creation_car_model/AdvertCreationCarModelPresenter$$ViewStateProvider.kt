/*
 * Hands Moxy a new CarModelViewState each time the presenter's view state is requested.
 */
package by.dorrinix.ab.activity.creation_car_model

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvertCreationCarModelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CarModelViewState()
}

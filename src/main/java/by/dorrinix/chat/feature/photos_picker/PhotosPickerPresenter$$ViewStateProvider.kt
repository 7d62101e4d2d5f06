/*
 * Moxy view-state provider for PhotosPickerPresenter; each getViewState call builds a new
 * PhotosPickerViewState.
 */
package by.dorrinix.chat.feature.photos_picker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhotosPickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PhotosPickerViewState()
    }
}

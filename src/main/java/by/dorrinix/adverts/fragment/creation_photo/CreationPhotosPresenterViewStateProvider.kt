/*
 * Supplies Moxy with a new CreationPhotoViewState for CreationPhotosPresenter on every call.
 */
package by.dorrinix.adverts.fragment.creation_photo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreationPhotosPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CreationPhotoViewState()
    }
}

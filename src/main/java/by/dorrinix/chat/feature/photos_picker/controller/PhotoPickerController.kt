/*
 * Emits one photo tile model for each picture from getPhotos, each with a selection listener
 * pointing back to this controller. The count and limit callbacks inherited from BaseController
 * are forwarded to the two lambdas the activity supplies.
 */
package by.dorrinix.chat.feature.photos_picker.controller

import by.dorrinix.chat.feature.base.BaseController
import gallery.PhotoSelectionListener
import galleryitems.photoItemModel

/**
 * The picker's grid: one checkable tile a picture, at most maxCount of them chosen.
 */
class PhotoPickerController(
    maxCount: Int,
    private val onCountChanged: (Int) -> Unit,
    private val onMaxReached: (Int) -> Unit,
) : BaseController(maxCount) {

    override fun buildModels() {
        getPhotos().forEach { photo ->
            photoItemModel {
                // The photo's id identifies its tile across model rebuilds.
                id(photo.id)
                photo(photo)
                selectionListener(PhotoSelectionListener(this@PhotoPickerController))
            }
        }
    }

    override fun onSelectedPhotoChange(count: Int) {
        onCountChanged(count)
    }

    override fun notifyMaxSelectedCount(count: Int) {
        onMaxReached(count)
    }
}

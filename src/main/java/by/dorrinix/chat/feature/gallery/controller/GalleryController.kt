/*
 * Builds the gallery grid as a fixed camera tile, then a fixed gallery tile, then one tile per
 * photo returned by the base controller's getPhotos. Tile clicks, the max-selection notice and
 * selection-count changes all go to the listener given to setListener. Until that listener is set,
 * or after it is cleared with null, those events are dropped.
 */
package by.dorrinix.chat.feature.gallery.controller

import by.dorrinix.chat.feature.base.BaseController
import gallery.GalleryListener
import gallery.PhotoSelectionListener
import galleryitems.cameraItemModel
import galleryitems.galleryItemModel
import galleryitems.photoItemModel

internal class GalleryController : BaseController {
    private var listener: GalleryListener? = null

    constructor(maxSelected: Int) : super(maxSelected)

    override fun buildModels() {
        cameraItemModel {
            id("camera")
            listener { this@GalleryController.listener?.onCameraClick() }
        }
        galleryItemModel {
            id("gallery")
            listener { this@GalleryController.listener?.onGalleryClick() }
        }
        getPhotos().forEach { photo ->
            photoItemModel {
                id(photo.id)
                photo(photo)
                // Every photo model gets a fresh PhotoSelectionListener that reports back to this
                // controller.
                selectionListener(PhotoSelectionListener(this@GalleryController))
            }
        }
    }

    override fun notifyMaxSelectedCount(maxSelected: Int) {
        listener?.notifyMaxSelectedCount(maxSelected)
    }

    override fun onSelectedPhotoChange(selectedCount: Int) {
        listener?.onSelectedPhotoChange(selectedCount)
    }

    fun setListener(listener: GalleryListener?) {
        this.listener = listener
    }
}

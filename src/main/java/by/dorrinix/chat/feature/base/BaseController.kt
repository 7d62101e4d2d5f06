/*
 * Holds a gallery photo list for an Epoxy controller together with the subset the user has
 * checked, capped at maxCount. Toggling a photo updates its check flag in the list and in the
 * selection. It then reports the new count to the subclass and rebuilds the models. setPhotos
 * replaces both lists at once.
 */
package by.dorrinix.chat.feature.base

import app.photo.PhotoCheck
import com.airbnb.epoxy.EpoxyController
import gallery.GalleryPhoto

abstract class BaseController(
    private val maxCount: Int,
) : EpoxyController() {

    private val photos = mutableListOf<PhotoCheck>()
    private val selectedPhotos = mutableListOf<PhotoCheck>()

    abstract fun onSelectedPhotoChange(count: Int)

    abstract fun notifyMaxSelectedCount(count: Int)

    fun addOrRemoveSelectedPhoto(photo: PhotoCheck?, isAdd: Boolean) {
        if (photo == null) return
        // The cap is checked before the photo is looked up, so with maxCount 3 and three photos
        // selected, an add only calls notifyMaxSelectedCount.
        if (isAdd && selectedPhotos.size == maxCount) {
            notifyMaxSelectedCount(maxCount)
            return
        }
        val indexOf = photos.indexOf(photo)
        // Photos not found in the list by equality are ignored, with no callback and no rebuild.
        if (indexOf != -1) {
            photos[indexOf] = PhotoCheck.withCheck(photos[indexOf], isAdd)
            if (!isAdd) {
                // Removal matches by id, not by equality.
                val index = selectedPhotos.indexOfFirst { it.id == photo.id }
                if (index != -1) {
                    selectedPhotos.removeAt(index)
                }
            } else {
                selectedPhotos.add(photo)
            }
            onSelectedPhotoChange(selectedPhotos.size)
            requestModelBuild()
        }
    }

    open fun clearSelectedPhotos() {
        photos.indices.forEach { index ->
            if (photos[index].isCheck) {
                photos[index] = PhotoCheck.withCheck(photos[index], false)
            }
        }
        selectedPhotos.clear()
        requestModelBuild()
    }

    fun setPhotos(photos: List<PhotoCheck>, selectedPhotos: List<PhotoCheck> = mutableListOf()) {
        this.photos.clear()
        this.photos.addAll(photos)

        this.selectedPhotos.clear()
        this.selectedPhotos.addAll(selectedPhotos)

        requestModelBuild()
    }

    fun getPhotos(): List<PhotoCheck> {
        // Returns the live list, so later toggles show through to the caller.
        return photos
    }

    fun getRawSelectedPhotos(): List<PhotoCheck> {
        // Returns a copy, unlike getPhotos.
        return selectedPhotos.toMutableList()
    }

    fun getSelectedPhotos(): List<GalleryPhoto> {
        // Each GalleryPhoto's id is the hash of its path, so equal paths give equal ids.
        return selectedPhotos.map { it -> GalleryPhoto(id = it.path.hashCode(), uri = it.path) }
    }
}

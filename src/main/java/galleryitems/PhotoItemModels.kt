package galleryitems

import app.gallery.ui.PhotoItemModel
import app.photo.PhotoCheck
import com.airbnb.epoxy.EpoxyController
import gallery.PhotoSelectionListener

/*
 * The photo tile's Epoxy builder (generated code written out by hand, as the camera and gallery
 * tiles' beside it).
 */

inline fun EpoxyController.photoItemModel(block: PhotoItemModelBuilder.() -> Unit): PhotoItemModel =
    PhotoItemModelBuilder(PhotoItemModel()).apply(block).model.also { it.addTo(this) }

class PhotoItemModelBuilder(val model: PhotoItemModel) {
    fun id(id: Number) { model.id(id) }
    fun photo(photo: PhotoCheck?) { model.galleryPhoto = photo }
    fun selectionListener(listener: PhotoSelectionListener?) { model.listener = listener }
}

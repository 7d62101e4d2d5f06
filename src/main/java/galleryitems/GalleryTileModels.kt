package galleryitems

import android.view.View
import app.gallery.ui.CameraViewHolder
import app.gallery.ui.GalleryViewHolder
import by.dorrinix.advert.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.w

/*
 * The gallery strip's two leading tiles (Epoxy models and their Kotlin builders, generated code
 * written out by hand): the camera tile and the system gallery tile, each a container that
 * reports its tap to the listener.
 */

inline fun EpoxyController.cameraItemModel(block: CameraItemModelBuilder.() -> Unit): CameraItemModel =
    CameraItemModelBuilder(CameraItemModel()).apply(block).model.also { it.addTo(this) }

inline fun EpoxyController.galleryItemModel(block: GalleryItemModelBuilder.() -> Unit): GalleryItemModel =
    GalleryItemModelBuilder(GalleryItemModel()).apply(block).model.also { it.addTo(this) }

class CameraItemModel : w<CameraViewHolder>() {
    var listener: View.OnClickListener? = null

    override fun i(): Int = R.layout.view_gallery_camera

    override fun v(): CameraViewHolder = CameraViewHolder()

    override fun u(holder: CameraViewHolder) {
        holder.camera.setOnClickListener(listener)
    }
}

class GalleryItemModel : w<GalleryViewHolder>() {
    var listener: View.OnClickListener? = null

    override fun i(): Int = R.layout.view_gallery_gallery

    override fun v(): GalleryViewHolder = GalleryViewHolder()

    override fun u(holder: GalleryViewHolder) {
        holder.gallery.setOnClickListener(listener)
    }
}

class CameraItemModelBuilder(val model: CameraItemModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun listener(listener: View.OnClickListener?) { model.listener = listener }
}

class GalleryItemModelBuilder(val model: GalleryItemModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun listener(listener: View.OnClickListener?) { model.listener = listener }
}

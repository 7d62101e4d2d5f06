package app.gallery.ui

import app.photo.PhotoCheck
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener
import by.dorrinix.advert.R
import coil.load
import com.airbnb.epoxy.w
import gallery.PhotoSelectionListener

/**
 * One photo tile of the chat gallery strip and the photos picker (an Epoxy model, generated code
 * written out by hand): the picture, checked while chosen; a tap toggles it in the grid's
 * selection.
 */
class PhotoItemModel : w<GalleryPhotoViewHolder>() {
    @JvmField
    var galleryPhoto: PhotoCheck? = null

    @JvmField
    var listener: PhotoSelectionListener? = null

    override fun i(): Int = R.layout.view_gallery_photo

    override fun v(): GalleryPhotoViewHolder = GalleryPhotoViewHolder()

    override fun u(holder: GalleryPhotoViewHolder) {
        holder.galleryPhotoView.load(galleryPhoto?.path)
        holder.galleryPhotoCheckbox.isChecked = galleryPhoto?.isCheck == true
        holder.galleryPhotoContainer.setOnClickListener(ViewClickListener(this, holder, 16))
    }
}

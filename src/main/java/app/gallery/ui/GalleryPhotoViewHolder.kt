/*
 * Exposes a gallery photo cell's image, selection checkbox and container view, each delegated to
 * lazyItemView by its view id.
 */
package app.gallery.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class GalleryPhotoViewHolder : BaseViewHolder() {
    val galleryPhotoView: ImageView by lazyItemView(R.id.galleryPhotoView)
    val galleryPhotoCheckbox: CheckBox by lazyItemView(R.id.galleryPhotoCheckbox)
    val galleryPhotoContainer: View by lazyItemView(R.id.galleryPhotoContainer)
}

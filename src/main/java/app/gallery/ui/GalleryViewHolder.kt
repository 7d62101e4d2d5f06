/*
 * Exposes the gallery container view, delegated to lazyItemView by its layout id.
 */
package app.gallery.ui

import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class GalleryViewHolder : BaseViewHolder() {
    val gallery: View by lazyItemView(R.id.galleryViewContainer)
}

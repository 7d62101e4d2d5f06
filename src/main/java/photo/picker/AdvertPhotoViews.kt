/*
 * A view holder exposing a photo and its foreground view, each looked up lazily by id.
 */
package photo.picker

import android.view.View
import android.widget.ImageView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class AdvertPhotoViews : BaseViewHolder() {
    val photo: ImageView by lazyItemView(R.id.photo)
    val photoForeground: View by lazyItemView(R.id.foreground_photo)
}

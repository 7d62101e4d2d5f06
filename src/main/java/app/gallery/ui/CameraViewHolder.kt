/*
 * Exposes the camera container view, delegated to lazyItemView by its layout id.
 */
package app.gallery.ui

import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class CameraViewHolder : BaseViewHolder() {
    val camera: View by lazyItemView(R.id.cameraViewContainer)
}

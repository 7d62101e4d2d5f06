/*
 * Holds one photo of a review pager with its error and progress views, plus the bound image, its
 * position and an ImageListener. It also serves as the Glide request listener, hiding progress
 * when the load ends and showing the error view only on failure.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.car_review.ReviewImage
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import callback.ImageListener

class ReviewPhotoHolder : BaseViewHolder(), RequestListener<Drawable> {

    val photo by lazyItemView<ImageView>(R.id.image)
    val photoError by lazyItemView<View>(R.id.image_error)
    val photoProgress by lazyItemView<View>(R.id.progress_image)

    var reviewImage: ReviewImage? = null
    var position: Int = 0
    var listener: ImageListener? = null

    /**
     * Returning false lets Glide still set the drawable into its target.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        ViewHelpers.hide(photoError)
        ViewHelpers.hide(photoProgress)
        return false
    }

    /**
     * False keeps Glide's own failure handling for the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        ViewHelpers.show(photoError)
        ViewHelpers.hide(photoProgress)
        return false
    }
}

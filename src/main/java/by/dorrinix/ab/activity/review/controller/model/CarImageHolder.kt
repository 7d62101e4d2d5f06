/*
 * Holds the views of one car card and listens to the Glide load of its image, switching the
 * progress and error views as the load ends.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CarImageHolder : BaseViewHolder(), RequestListener<Drawable> {

    val carImage by lazyItemView<ImageView>(R.id.car_image)
    val progressImageView by lazyItemView<View>(R.id.progress_image)
    val imageErrorView by lazyItemView<View>(R.id.image_error)
    val carName by lazyItemView<TextView>(R.id.car_name)
    val carInfo by lazyItemView<TextView>(R.id.car_info)
    val carPrice by lazyItemView<TextView>(R.id.car_price)

    // ViewHelpers.hide hides a view, ViewHelpers.show shows it
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        ViewHelpers.hide(imageErrorView)
        ViewHelpers.hide(progressImageView)
        return false
    }

    /**
     * On failure the error view is shown instead, and false leaves Glide's own failure handling
     * for the target in place.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        ViewHelpers.show(imageErrorView)
        ViewHelpers.hide(progressImageView)
        return false
    }
}

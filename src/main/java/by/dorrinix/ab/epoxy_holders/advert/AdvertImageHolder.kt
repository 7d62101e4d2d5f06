/*
 * Shows one advert photo in a list row. bind starts a Glide load of the 800 px URL into imageView,
 * and the holder is also the request listener. When the load ends, its two callbacks hide the
 * progress view and show or hide the error view. Tapping the row or the error view runs the same
 * optional action.
 */
package by.dorrinix.ab.epoxy_holders.advert

import util.dpToPixels
import androidx.core.view.isVisible
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.AdvertImage
import by.dorrinix.ui.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class AdvertImageHolder : BaseViewHolder(), RequestListener<Drawable> {

    val imageView: ImageView by lazyItemView(R.id.image)
    private val progressImageView: View by lazyItemView(R.id.progress_image)
    private val imageErrorView: View by lazyItemView(R.id.image_error)
    private var advertImage: AdvertImage? = null

    fun bind(image: AdvertImage, action: AdvertAction?) = with(itemView) {
        imageView.setImageResource(0)
        advertImage = image

        // These are set before into() because Glide can call onResourceReady during that call on a
        // memory-cache hit, and setting them afterwards would undo that result.
        imageErrorView.isVisible = false
        progressImageView.isVisible = true

        Glide.with(context).load(image.px800Url)
            .centerCrop()
            .placeholder(R.color.background_image)
            .transform(RoundedCorners(2f.dpToPixels))
            .listener(this@AdvertImageHolder)
            .into(imageView)

        itemView.setOnClickListener { action?.perform() }
        imageErrorView.setOnClickListener { itemView.performClick() }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        imageErrorView.isVisible = true
        progressImageView.isVisible = false
        // Returning false lets Glide still pass the failure on to imageView's target as it
        // normally does.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageErrorView.isVisible = false
        progressImageView.isVisible = false
        // Returning false lets Glide still set the loaded drawable into imageView itself.
        return false
    }
}

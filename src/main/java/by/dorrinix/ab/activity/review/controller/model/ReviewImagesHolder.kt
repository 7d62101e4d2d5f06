/*
 * Holds a photo pager and an index label for a review's images. On attaching the item view it
 * creates a ReviewImagesController, puts its adapter into the pager, then builds a
 * PhotoCounterPageCallback from this holder and 2.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.review.controller.ReviewImagesController
import by.dorrinix.ab.repository.model.car_review.ReviewImage
import by.dorrinix.ui.base.BaseViewHolder

class ReviewImagesHolder : BaseViewHolder() {
    val imagesPager by lazyItemView<ViewPager2>(R.id.images)
    val photoIndex by lazyItemView<TextView>(R.id.photo_index)

    /**
     * Starts empty and belongs to this holder.
     */
    val images = arrayListOf<ReviewImage>()

    var controller: ReviewImagesController? = null

    var pageChangeCallback: PhotoCounterPageCallback? = null

    override fun setItemView(itemView: View) {
        super.setItemView(itemView)
        controller = ReviewImagesController()
        imagesPager.adapter = controller?.adapter
        pageChangeCallback = PhotoCounterPageCallback(this, 2)
    }
}

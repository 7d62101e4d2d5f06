/*
 * Gives lazy access to a title TextView, a RatingView and a divider View, each found by id in the
 * item view.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.view.View
import android.widget.TextView
import by.dorrinix.ab.widget.rating.RatingView
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.advert.R

class ReviewRatingHolder : BaseViewHolder() {

    val ratingTitle by lazyItemView<TextView>(R.id.ratingTitle)

    val qualityRating by lazyItemView<RatingView>(R.id.qualityRating)

    val viewDivider by lazyItemView<View>(R.id.viewDivider)
}

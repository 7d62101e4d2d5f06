/*
 * View holder that lazily looks up the quality title, rating text and RatingView of one
 * rating-quality row by view id.
 */
package by.dorrinix.ab.activity.rating_details

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ab.widget.rating.RatingView
import by.dorrinix.ui.base.BaseViewHolder

class RatingDetailsViews : BaseViewHolder() {
    val qualityTitle: TextView by lazyItemView(R.id.qualityTitle)
    val ratingText: TextView by lazyItemView(R.id.ratingText)
    val qualityRating: RatingView by lazyItemView(R.id.qualityRating)
}

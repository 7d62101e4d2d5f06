/*
 * Holds the single text view that shows a review's body text, found by id.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewTextHolder : BaseViewHolder() {

    val reviewText by lazyItemView<TextView>(R.id.review_text)
}

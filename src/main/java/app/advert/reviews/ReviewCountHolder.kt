/*
 * Holds lazily looked-up views for the two text fields of a review count row.
 */
package app.advert.reviews

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewCountHolder : BaseViewHolder() {
    val reviewCount by lazyItemView<TextView>(R.id.review_count)
    val reviewCar by lazyItemView<TextView>(R.id.review_car)
}

/*
 * Holds two text views of a review: the open/close toggle text and the edit action text, found by
 * id.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewOpenCloseHolder : BaseViewHolder() {
    val reviewOpenClose by lazyItemView<TextView>(R.id.review_open_close)
    val reviewEdit by lazyItemView<TextView>(R.id.review_edit)
}

/*
 * Holds three text views for a review's car model heading: the model name, a title and an info
 * line, each found by id.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewCarModelHolder : BaseViewHolder() {
    val modelName by lazyItemView<TextView>(R.id.model)
    val titleView by lazyItemView<TextView>(R.id.title)
    val infoView by lazyItemView<TextView>(R.id.info)
}

/*
 * Holds a review's status views: the status, its date and text, and the content view below them.
 * TextActionLambda takes this holder to resolve a context.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.view.View
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewStatusHolder : BaseViewHolder() {
    val reviewStatus by lazyItemView<TextView>(R.id.review_status)
    val reviewStatusDate by lazyItemView<TextView>(R.id.review_status_date)
    val reviewStatusText by lazyItemView<TextView>(R.id.review_status_text)
    val content by lazyItemView<View>(R.id.review_content)
}

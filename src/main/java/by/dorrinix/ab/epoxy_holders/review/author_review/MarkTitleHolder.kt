/*
 * Holds the mark title text view, looked up lazily in the item view.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class MarkTitleHolder : BaseViewHolder() {
    val markTitle: TextView by lazyItemView(R.id.markTitle)
}

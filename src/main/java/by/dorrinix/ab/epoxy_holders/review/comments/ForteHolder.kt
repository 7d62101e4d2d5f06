/*
 * Holds the forte text view, which is looked up lazily in the item view.
 */
package by.dorrinix.ab.epoxy_holders.review.comments

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ForteHolder : BaseViewHolder() {
    val forteText: TextView by lazyItemView(R.id.forteText)
}

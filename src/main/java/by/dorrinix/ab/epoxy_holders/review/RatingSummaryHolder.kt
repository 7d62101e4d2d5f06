/*
 * Gives lazy access to the ratingSummary TextView inside the item view.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class RatingSummaryHolder : BaseViewHolder() {
    val ratingSummary by lazyItemView<TextView>(R.id.ratingSummary)
}

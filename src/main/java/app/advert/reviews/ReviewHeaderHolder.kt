/*
 * Holds the lazily looked-up header text view of a review section.
 */
package app.advert.reviews

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewHeaderHolder : BaseViewHolder() {
    val header by lazyItemView<TextView>(R.id.header)
}

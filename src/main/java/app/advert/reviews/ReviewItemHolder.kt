/*
 * Holds lazily looked-up icon, title and date views for a single review row.
 */
package app.advert.reviews

import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewItemHolder : BaseViewHolder() {
    val reviewIcon by lazyItemView<ImageView>(R.id.review_icon)
    val reviewTitle by lazyItemView<TextView>(R.id.review_title)
    val reviewDate by lazyItemView<TextView>(R.id.review_date)
}

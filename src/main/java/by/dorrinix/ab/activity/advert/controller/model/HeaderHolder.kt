/*
 * Exposes the single header TextView, bound by id through lazyItemView.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class HeaderHolder : BaseViewHolder() {
    val header: TextView by lazyItemView(R.id.header)
}

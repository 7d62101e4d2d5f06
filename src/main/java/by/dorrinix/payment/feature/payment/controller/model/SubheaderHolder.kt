/*
 * Exposes the subheader row's TextView, found by its view id through a lazyItemView delegate.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class SubheaderHolder : BaseViewHolder() {
    private val subheaderDelegate = lazyItemView<TextView>(R.id.subheader)

    val subheader: TextView by subheaderDelegate
}

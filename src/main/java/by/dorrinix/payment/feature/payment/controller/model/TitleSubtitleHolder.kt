/*
 * Exposes a title TextView and a subtitle TextView, each found by its view id through a
 * lazyItemView delegate.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class TitleSubtitleHolder : BaseViewHolder() {

    private val titleDelegate = lazyItemView<TextView>(R.id.title)
    private val subtitleDelegate = lazyItemView<TextView>(R.id.subtitle)

    val title: TextView by titleDelegate
    val subtitle: TextView by subtitleDelegate
}

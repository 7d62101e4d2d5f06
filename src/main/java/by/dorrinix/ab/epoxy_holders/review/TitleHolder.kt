/*
 * Exposes a single title text view, found by its layout id.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

internal class TitleHolder : BaseViewHolder() {

    val title: TextView by lazyItemView(R.id.title)

}

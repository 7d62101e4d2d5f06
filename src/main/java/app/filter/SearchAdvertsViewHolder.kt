/*
 * Holds the single search-adverts button, bound by its layout id.
 */
package app.filter

import android.widget.Button
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class SearchAdvertsViewHolder : BaseViewHolder() {
    val searchAdvertsButton by lazyItemView<Button>(R.id.search_adverts_button)
}

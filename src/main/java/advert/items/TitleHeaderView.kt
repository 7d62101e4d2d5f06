/*
 * Holds a header row's single title label, looked up lazily from the item view.
 */
package advert.items

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class TitleHeaderView : BaseViewHolder() {
    val title: TextView by lazyItemView(R.id.text_header)
}

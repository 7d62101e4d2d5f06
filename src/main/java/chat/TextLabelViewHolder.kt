/*
 * Holds the text view of a plain text label list item.
 */
package chat

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class TextLabelViewHolder : BaseViewHolder() {
    val textLabel: TextView by lazyItemView(R.id.text_label)
}

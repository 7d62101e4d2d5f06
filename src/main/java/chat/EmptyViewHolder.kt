/*
 * Holds the text view of an empty-state list item, looked up by id.
 */
package chat

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class EmptyViewHolder : BaseViewHolder() {
    val emptyTextView: TextView by lazyItemView(R.id.empty_text)
}

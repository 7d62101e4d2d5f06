/*
 * Holds a row's name and content labels plus a remove control, kept as a plain View, each looked
 * up lazily from the item view.
 */
package advert.items

import android.view.View
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class NamedRemovableItemView : BaseViewHolder() {
    val name: TextView by lazyItemView(R.id.text_name)
    val content: TextView by lazyItemView(R.id.text_content)
    val removeButton: View by lazyItemView(R.id.button_remove)
}

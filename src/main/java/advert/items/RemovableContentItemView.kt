/*
 * Holds a row's name label, content label and remove image button, each resolved from the item
 * view the first time it is read.
 */
package advert.items

import android.widget.ImageButton
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class RemovableContentItemView : BaseViewHolder() {
    val textName: TextView by lazyItemView(R.id.text_name)
    val textContent: TextView by lazyItemView(R.id.text_content)
    val remove: ImageButton by lazyItemView(R.id.button_remove)
}

/*
 * Holds a list row's name label, count label and selection checkbox, each looked up from the item
 * view on first access.
 */
package advert.items

import android.widget.CheckBox
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ChoiceItemView : BaseViewHolder() {
    val textName: TextView by lazyItemView(R.id.text_name)
    val textCount: TextView by lazyItemView(R.id.text_count)
    val buttonChoice: CheckBox by lazyItemView(R.id.button_choice)
}

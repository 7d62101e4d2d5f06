/*
 * View holder for a choice row that looks up a name text, a count text and a radio button by id
 * through lazyItemView.
 */
package advertlist

import android.widget.RadioButton
import android.widget.TextView

import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ChoiceItemHolder : BaseViewHolder() {
    private val textName: TextView? by lazyItemView(R.id.text_name)
    private val textCount: TextView? by lazyItemView(R.id.text_count)
    val buttonChoice: RadioButton? by lazyItemView(
        R.id.button_choice
    )
}

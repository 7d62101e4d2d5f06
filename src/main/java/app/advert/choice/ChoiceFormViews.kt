/*
 * Exposes a choice row's name label and radio button, each delegated to lazyItemView by its view
 * id.
 */
package app.advert.choice

import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ChoiceFormViews : BaseViewHolder() {
    val textName: TextView by lazyItemView(R.id.text_name)
    val buttonChoice: RadioButton by lazyItemView(R.id.button_choice)
}

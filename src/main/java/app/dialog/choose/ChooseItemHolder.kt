package app.dialog.choose

import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

/**
 * The views of one choice row (view_custom_dialog_choose_item): its radio button and its text.
 */
class ChooseItemHolder : BaseViewHolder() {
    val radioButton by lazyItemView<RadioButton>(R.id.radio_button)
    val textView by lazyItemView<TextView>(R.id.text)
}

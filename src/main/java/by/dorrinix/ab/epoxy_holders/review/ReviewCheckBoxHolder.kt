/*
 * Exposes the title label and checkbox of a single review check-box row, bound through
 * lazyItemView delegates.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.CheckBox
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ReviewCheckBoxHolder() : BaseViewHolder() {

    val checkBoxTitle by lazyItemView<TextView>(R.id.check_box_title)
    val checkboxView by lazyItemView<CheckBox>(R.id.checkbox)
}

package app.notification.settings

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class PeriodBinding : BaseViewHolder() {

    /**
     * The period's name, its selector and the divider under the row.
     */
    val periodNameView by lazyItemView<TextView>(R.id.period_name)
    val selector by lazyItemView<RadioButton>(R.id.period_selector)
    val divider by lazyItemView<View>(R.id.divider)
}

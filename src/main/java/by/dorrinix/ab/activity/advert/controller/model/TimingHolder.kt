/*
 * Exposes the single TextView that shows the advert's timing text.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class TimingHolder : BaseViewHolder() {
    val timings: TextView by lazyItemView(R.id.text_time)
}

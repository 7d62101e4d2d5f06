/*
 * Gives an advert's close-reason row its container, reason block, close time, close message and
 * reason link views, each bound through lazyItemView to an id in the item layout.
 */
package by.dorrinix.ab.epoxy_holders.advert

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View

import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class AdvertCloseReasonHolder: BaseViewHolder() {

    val containerLayout: ConstraintLayout by lazyItemView(R.id.container_layout)
    val reasonLayoutView: View by lazyItemView(R.id.reason_layout)
    val closeTimeView: TextView by lazyItemView(R.id.close_time)
    val closeMessageView: TextView by lazyItemView(R.id.close_message)
    val closeReasonLinkView: TextView by lazyItemView(R.id.close_reason_link)
}

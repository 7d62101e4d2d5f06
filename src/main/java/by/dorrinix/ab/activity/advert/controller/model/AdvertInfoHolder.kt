/*
 * Exposes the views of the advert info block, such as the title, the summary, the VIN and exchange
 * labels, and the manual control with its spacer. Each is bound by id through lazyItemView.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.view.View
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class AdvertInfoHolder : BaseViewHolder() {

    val vinLabel: View by lazyItemView(R.id.vinLabel)

    val exchangeLabel: View by lazyItemView(R.id.exchangeLabel)

    val advertTitle: TextView by lazyItemView(R.id.advert_title)

    val summary: TextView by lazyItemView(R.id.text_summary)

    val spaceManualControl: View by lazyItemView(R.id.space_manual_control)

    val manualControl: TextView by lazyItemView(R.id.manual_control)

}

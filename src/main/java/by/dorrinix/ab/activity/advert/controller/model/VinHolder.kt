/*
 * Exposes the views of the VIN row: its container and background, the VIN text, an action icon,
 * and a progress view. Each is bound by id through lazyItemView, and this class sets no state of
 * its own.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class VinHolder : BaseViewHolder() {
    val llVin: LinearLayout by lazyItemView(R.id.llVin)
    val viewVinBg: View by lazyItemView(R.id.viewVinBg)
    val tvVin: TextView by lazyItemView(R.id.tvVin)
    val btnVinAction: ImageView by lazyItemView(R.id.btnVinAction)
    val vinProgress: View by lazyItemView(R.id.vinProgress)
}

/*
 * Exposes a car row's image, text and apply button, each found from its layout id through
 * lazyItemView.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

internal class CarHolder : BaseViewHolder() {

    val carImage: ImageView by lazyItemView(R.id.car_image)
    val carText: TextView by lazyItemView(R.id.car_text)
    val carApply: Button by lazyItemView(R.id.car_apply)

}

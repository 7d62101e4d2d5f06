/*
 * Exposes the description TextView that AdvertDescriptionModel fills with text and links.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class DescriptionHolder : BaseViewHolder() {
    val description: TextView by lazyItemView(R.id.text_description)
}

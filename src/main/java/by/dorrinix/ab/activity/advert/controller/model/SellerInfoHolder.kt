/*
 * Exposes the seller block: the seller and contact names, the phone availability period, and a
 * LinearLayout container for phone rows. All of these are bound by id through lazyItemView.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.widget.LinearLayout
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class SellerInfoHolder : BaseViewHolder() {
    val sellerName: TextView by lazyItemView(R.id.text_seller_name)
    val sellerContactName: TextView by lazyItemView(R.id.text_seller_contact_name)
    val phonesContainer: LinearLayout by lazyItemView(R.id.container_phones)
    val sellerPhonePeriod: TextView by lazyItemView(R.id.text_seller_phone_period)
}

/*
 * A fixed badge like the exchange label, except that these overrides give BadgeView the VIN
 * background drawable, dark primary caption style and VIN label string.
 */
package by.dorrinix.ab.widget.chips

import android.content.Context
import android.util.AttributeSet
import ui.badge.BadgeView
import by.dorrinix.advert.R

class VinLabel(context: Context, attributeSet: AttributeSet) :
    BadgeView(context, attributeSet) {

    override fun getBackgroundRes(): Int? = R.drawable.bg_vin_label

    override fun getTextAppearanceRes(): Int? = R.style.CaptionDarkPrimary

    override fun getTextRes(): Int? = R.string.label_vin
}

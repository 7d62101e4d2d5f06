/*
 * A fixed badge that gives BadgeView its background drawable, caption text appearance and exchange
 * label string through three resource overrides, none of which returns null.
 */
package by.dorrinix.ab.widget.chips

import android.content.Context
import android.util.AttributeSet
import ui.badge.BadgeView
import by.dorrinix.advert.R

class ExchangeLabel(context: Context, attributeSet: AttributeSet) :
    BadgeView(context, attributeSet) {

    override fun getBackgroundRes(): Int? = R.drawable.bg_grey100_4

    override fun getTextAppearanceRes(): Int? = R.style.LightCaptionSecondary

    override fun getTextRes(): Int? = R.string.label_advert_exchange
}

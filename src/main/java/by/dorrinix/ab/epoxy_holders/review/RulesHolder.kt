/*
 * Exposes the rules text view, found by its layout id through lazyItemView.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

internal class RulesHolder : BaseViewHolder() {

    val rulesText: TextView by lazyItemView(R.id.rulesText)

}

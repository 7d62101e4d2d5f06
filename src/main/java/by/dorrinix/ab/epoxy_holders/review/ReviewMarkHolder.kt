/*
 * Shows a plus/minus mark row, with a title, two toggle icons and a divider. showSelectedState
 * maps a ReviewMarkSelectedState onto activated or deactivated icons. The holder also keeps a
 * selectedState field that starts at NONE.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState
import by.dorrinix.ui.base.BaseViewHolder

class ReviewMarkHolder() : BaseViewHolder() {

    val markTitle by lazyItemView<TextView>(R.id.markTitle)
    val markMinus by lazyItemView<ImageView>(R.id.markMinus)
    val markPlus by lazyItemView<ImageView>(R.id.markPlus)
    val viewDivider by lazyItemView<View>(R.id.viewDivider)
    /**
     * Starts at NONE. showSelectedState only redraws the icons and does not write this field.
     */
    var selectedState = ReviewMarkSelectedState.NONE

    /**
     * Each handled state sets both icons, so a reused row never keeps the previous row's
     * highlight. For example, PLUS turns minus back to deactivated.
     */
    fun showSelectedState(value: ReviewMarkSelectedState) {
        when (value) {
            ReviewMarkSelectedState.NONE -> {
                markPlus.setImageResource(R.drawable.ic_plus_deactivated)
                markMinus.setImageResource(R.drawable.ic_minus_deactivated)
            }
            ReviewMarkSelectedState.PLUS -> {
                markPlus.setImageResource(R.drawable.ic_plus_activated)
                markMinus.setImageResource(R.drawable.ic_minus_deactivated)
            }
            ReviewMarkSelectedState.MINUS -> {
                markPlus.setImageResource(R.drawable.ic_plus_deactivated)
                markMinus.setImageResource(R.drawable.ic_minus_activated)
            }
            else -> {
            }
        }
    }
}

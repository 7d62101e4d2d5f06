/*
 * Holds the views of the promotion block, each property delegated to lazyItemView with its layout
 * id and typed as the widget its callers use.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.view.View
import android.widget.Button
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class AdvertActionListener : BaseViewHolder() {
    val promoteLayout: View by lazyItemView(R.id.animator_view)
    /**
     * This is the only control typed as Button; the other controls, apart from the TextView, are
     * bound as plain View.
     */
    val promoteButton: Button by lazyItemView(R.id.expanded_send_request)
    val promoteHideButton: View by lazyItemView(R.id.collapse_send_request)
    val closePromotion: View by lazyItemView(R.id.close_promotion)
    val promoteLayoutDescription: View by lazyItemView(R.id.expanded_promotion)
    val promotionMessageView: TextView by lazyItemView(R.id.promotion_message)
}

/*
 * Binds the views of an advert promotion row by id through lazyItemView: a collapsed send-request
 * button, an expanded container, close and expanded send-request buttons, and a message text.
 */
package by.dorrinix.ab.epoxy_holders.advert

import android.view.View
import android.widget.TextView

import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class AdvertPromotionHolder : BaseViewHolder() {
    val collapseSendRequestButton: View by lazyItemView(R.id.collapse_send_request)
    val expandedPromotionContainer: View by lazyItemView(R.id.expanded_promotion)
    val closePromotionButton: View by lazyItemView(R.id.close_promotion)
    val expandedSendRequestButton: View by lazyItemView(R.id.expanded_send_request)
    val promotionMessageView: TextView by lazyItemView(R.id.promotion_message)
}

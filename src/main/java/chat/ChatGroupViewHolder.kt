/*
 * Exposes a single ChatGroupItem view, delegated to lazyItemView by its id.
 */
package chat

import by.dorrinix.advert.R
import by.dorrinix.chat.ui.view.ChatGroupItem
import by.dorrinix.ui.base.BaseViewHolder

class ChatGroupViewHolder : BaseViewHolder() {
    val chatGroupItem by lazyItemView<ChatGroupItem>(R.id.chatGroupItem)
}

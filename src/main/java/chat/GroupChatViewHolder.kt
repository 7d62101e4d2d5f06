/*
 * Holds the views of a group chat list row: an avatar, a date, a first line and a status line.
 * thirdLine is bound to the second_line id.
 */
package chat

import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.chat.ui.view.ChatPrivateStatusLine
import by.dorrinix.ui.base.BaseViewHolder

class GroupChatViewHolder : BaseViewHolder() {
    val groupChatAvatar: ImageView by lazyItemView(R.id.group_chat_avatar)
    val date: TextView by lazyItemView(R.id.date)
    val firstLine: TextView by lazyItemView(R.id.first_line)
    val thirdLine: ChatPrivateStatusLine by lazyItemView(R.id.second_line)
}

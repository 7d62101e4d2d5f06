/*
 * Holds the views of one chat message row: the message bubble, a status icon, the time, an edited
 * label, a progress view and a selection check box. MessageModel fills all of them.
 */
package chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.chat.ui.view.MessageItem
import by.dorrinix.ui.base.BaseViewHolder

class MessageViewHolder : BaseViewHolder() {
    val message: MessageItem by lazyItemView(R.id.message)
    val status: ImageView by lazyItemView(R.id.status)
    val time: TextView by lazyItemView(R.id.time)
    val modifiedLabel: TextView by lazyItemView(R.id.modified_label)
    val progress: View by lazyItemView(R.id.progress)
    val checkBox: ImageView by lazyItemView(R.id.check_box)
}

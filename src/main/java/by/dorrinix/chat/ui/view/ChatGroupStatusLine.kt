package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import by.dorrinix.advert.R
import by.dorrinix.chat.core.entity.Action
import by.dorrinix.chat.core.entity.chat.ChatFull
import by.dorrinix.chat.core.entity.message.Message
import by.dorrinix.chat.core.entity.message.response.MessageResponse

/**
 * The line of a chat in the chats list under its name: "typing…" while the other side types, else
 * the last message (its text, or "Photo" for a picture).
 */
open class ChatGroupStatusLine(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun bind(chat: ChatFull) {
        text = if (chat.chatAction == Action.TYPING) {
            context.getString(R.string.chat_status_typing)
        } else {
            chat.lastMessage?.let { messageText(it) }
        }
    }

    open fun messageText(message: MessageResponse): String? = when (message.type) {
        Message.Type.IMAGE, Message.Type.PHOTO -> context.getString(R.string.chat_status_photo)
        Message.Type.DELETED -> context.getString(R.string.chat_message_deleted)
        else -> message.content as? String
    }
}

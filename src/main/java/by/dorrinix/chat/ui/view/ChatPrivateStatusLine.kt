package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import by.dorrinix.advert.R
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.entity.message.response.MessageResponse

/**
 * The status line of a private chat: as [ChatGroupStatusLine], with "You: " before the last
 * message when [user] wrote it.
 */
class ChatPrivateStatusLine(context: Context, attrs: AttributeSet?) : ChatGroupStatusLine(context, attrs) {

    @JvmField
    var user: User? = null

    override fun messageText(message: MessageResponse): String? {
        val text = super.messageText(message)
        val user = user
        return if (text != null && user != null && message.author?.id == user.id) {
            context.getString(R.string.chat_status_own, text)
        } else {
            text
        }
    }
}

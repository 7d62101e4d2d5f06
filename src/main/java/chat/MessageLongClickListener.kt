package chat

import android.view.View
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.DirectChatImageOpener

/**
 * A long press on a message (its row, or the picture of an image message; [kind] 0 or 2): opens
 * the message's menu on the direct chat screen. Built from a text message's [MessageModel], or
 * from an image message's opener and message.
 */
class MessageLongClickListener(
    private val listener: DirectChatImageOpener?,
    private val message: MessageResponse?,
    private val kind: Int,
) : View.OnLongClickListener {

    private var model: MessageModel? = null

    constructor(model: MessageModel) : this(null, null, 1) {
        this.model = model
    }

    override fun onLongClick(view: View): Boolean {
        val model = model
        if (model != null) {
            (model.clickListener as DirectChatActivity?)?.showMessageMenu(model.model)
        } else if (listener != null && message != null) {
            (listener.controller.listener as DirectChatActivity).showMessageMenu(message)
        }
        return true
    }
}

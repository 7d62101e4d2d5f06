package chat

import android.view.View
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.DirectChatImageOpener
import gallery.GalleryPhoto

/**
 * The taps on an image message's controls; [kind] tells them apart: 0 the cancel button and 1 the
 * upload progress (both cancel the upload), 3 retry (opens the message's menu, which offers the
 * retry of a failed message), 4 delete, and [KIND_OPEN] the picture of a photo still being sent,
 * which opens the gallery at it. Nothing happens while [listener] is null.
 */
class MessageClickListener(
    private val listener: DirectChatImageOpener?,
    private val message: MessageResponse,
    private val kind: Int,
) : View.OnClickListener {

    constructor(message: MessageResponse, listener: DirectChatImageOpener?) : this(listener, message, KIND_OPEN)

    override fun onClick(view: View) {
        val listener = listener ?: return
        val activity = listener.controller.listener as DirectChatActivity
        when (kind) {
            0, 1 -> activity.presenter.cancelSending(message.id)
            3 -> activity.showMessageMenu(message)
            4 -> activity.deleteMessages(listOf(message), false)
            else -> listener.openGallery((message.content as? GalleryPhoto)?.uri?.toString())
        }
    }

    companion object {
        const val KIND_OPEN = 5
    }
}

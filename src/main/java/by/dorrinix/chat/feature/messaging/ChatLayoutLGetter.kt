/*
 * Returns the activity binding's attachmentsList recycler view, read at call time rather than
 * captured.
 */
package by.dorrinix.chat.feature.messaging

import androidx.recyclerview.widget.RecyclerView

class ChatLayoutLGetter(private val activity: DirectChatActivity) : () -> RecyclerView {

    override fun invoke(): RecyclerView {
        return activity.binding.attachmentsList
    }
}
